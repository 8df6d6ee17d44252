/*
 * Picks Japanese on the More tab's language screen, checks that declining the restart prompt saves
 * nothing, and checks that accepting it saves ja_jp. The app must then start again in Japanese.
 * openLanguages goes from the main screen to that screen and waits for the English entry. screen
 * returns a shown dialog's view, or the activity's view when no dialog is shown. That lets taps
 * and lookups work whether the list sits in a dialog or in the activity itself.
 */
package com.talvatia.pay.saas.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.talvatia.pay.baselibrary.LanguageManager;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The More tab's 语言设置: the language picked is kept and the app starts in it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the placeholder layouts stack every view
public class LanguageTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /**
     * Opens the language list from a fresh main screen. It returns once "English(en_US)" can be
     * found, on the activity or in a shown dialog.
     */
    static MoreSetActivity openLanguages() {
        MainActivity main = AppRun.mainScreen();
        AppRun.tap(main.findViewById(R.id.moreMv));
        AppRun.tapText(main.getWindow().getDecorView(), AppRun.app().getString(R.string.yu_yan_she_zhi));
        MoreSetActivity set = AppRun.follow(main, MoreSetActivity.class);
        // The list can appear on the activity or in a dialog, so both places are searched for the
        // English entry.
        WineTest.await(() -> AppRun.findText(set.getWindow().getDecorView(), "English(en_US)") != null
                || AppRun.shownDialog() != null && AppRun.findText(AppRun.shownDialog().getWindow().getDecorView(), "English(en_US)") != null);
        return set;
    }

    static View screen(Activity a) {
        // When a dialog is shown, its view is searched instead of the activity's.
        return AppRun.shownDialog() != null ? AppRun.shownDialog().getWindow().getDecorView() : a.getWindow().getDecorView();
    }

    @Test
    public void japaneseIsKeptAcrossARestart() {
        MoreSetActivity set = openLanguages();
        AppRun.tapText(screen(set), "日本語(ja_JP)");
        AppRun.tap(screen(set).findViewById(R.id.saveBtn));
        // Asked first whether to switch (the app restarts): no keeps the language as it was.
        androidx.appcompat.app.AlertDialog ask = AppRun.shownDialog(androidx.appcompat.app.AlertDialog.class);
        // Declining the restart prompt must leave no saved language, which is why the saved value
        // is null.
        AppRun.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(LanguageManager.INSTANCE.getSavedLanguage(AppRun.app()));
        AppRun.tap(screen(set).findViewById(R.id.saveBtn));
        // The second save is confirmed, after which the language screen finishes.
        AppRun.tap(AppRun.shownDialog(androidx.appcompat.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        WineTest.await(() -> set.isFinishing());
        // The language is stored in the lower-case form ja_jp.
        assertEquals("ja_jp", LanguageManager.INSTANCE.getLanguage(AppRun.app()));

        // The app starts again in Japanese, and the language screen marks it.
        MoreSetActivity again = openLanguages();
        // The new screen's configuration locale is ja, so the app really runs in Japanese.
        assertEquals("ja", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        View ja = AppRun.findText(screen(again), "日本語(ja_JP)");
        // The selected mark is a sibling of the Japanese label within the same parent row.
        assertTrue(((View) ja.getParent()).findViewById(R.id.iv_language_select).isSelected());
    }
}
