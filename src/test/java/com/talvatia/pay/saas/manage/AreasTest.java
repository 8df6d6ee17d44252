/*
 * Takes one area through create, rename and delete on the area management screen, checking each
 * step against both the screen and the test backend's area list. The list starts with two areas,
 * one of them named Garden, so a duplicate name is refused first. The save helper fills the
 * create_or_edit_area dialog and waits for a new toast, which is how each answer from the backend
 * is detected. The terrace map read after the area is created is the same object that is checked
 * again after the rename.
 */
package com.talvatia.pay.saas.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.areaManage.AreaManageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 51, the areas (/activity/areaManage): an area added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AreasTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void areaAddedEditedDeleted() {
        MainActivity main = AppRun.loginToMain();
        AreaManageActivity areas = AppRun.route(main, "/activity/areaManage", AreaManageActivity.class);
        // The test waits for the existing areas to load before adding one, so the duplicate check
        // has Garden to compare with.
        assertTrue(AppRun.waitFor(() -> AppRun.findText(areas.getWindow().getDecorView(), "Garden") != null));
        AppRun.show("areas", areas);

        AppRun.tap(areas.findViewById(AppRun.id("createAreaTv")));
        // No sort order is given here, since this save is only expected to fail on the duplicate
        // name.
        save(areas, "Garden", null);
        assertEquals("an area named Garden already exists", ShadowToast.getTextOfLatestToast());
        save(areas, "Terrace", "3");
        assertTrue(AppRun.waitFor(() -> AppRun.findText(areas.getWindow().getDecorView(), "Terrace") != null));
        // Index 2 is the new area because the list held two areas before it was added; the map is
        // kept and checked again after the rename, so the backend must edit it in place.
        Map<String, Object> terrace = AppRun.backend.state().areas.get(2);
        assertEquals("Terrace", terrace.get("areaName"));
        assertEquals(3L, terrace.get("areaSn"));

        AppRun.tapText(areas.getWindow().getDecorView(), "Terrace");
        save(areas, "Roof Terrace", null);
        assertTrue(AppRun.waitFor(() -> AppRun.findText(areas.getWindow().getDecorView(), "Roof Terrace") != null));
        assertEquals("Roof Terrace", terrace.get("areaName"));

        AppRun.tapText(areas.getWindow().getDecorView(), "Roof Terrace");
        // Tapping the area's name opens the same form, whose delete icon starts the deletion.
        AppRun.tap(((DialogFragment) areas.getSupportFragmentManager().findFragmentByTag("create_or_edit_area")).getDialog().findViewById(AppRun.id("deleteIv")));
        // The deletion needs a confirmation in the shared dialog before the request is sent.
        AppRun.tap(AppRun.shownDialog(CommomDialog.class).findViewById(AppRun.id("commomDialogSubmitTv")));
        // The list is back to two areas and Garden is still shown, so only the new area was
        // deleted.
        assertTrue(AppRun.waitFor(() -> AppRun.backend.state().areas.size() == 2));
        assertTrue(AppRun.waitFor(() -> AppRun.findText(areas.getWindow().getDecorView(), "Roof Terrace") == null));
        assertTrue(AppRun.findText(areas.getWindow().getDecorView(), "Garden") != null);
        AppRun.show("deleted", areas);
    }

    /** Types into the shown area form (name, and the order when given) and saves it. */
    private static void save(AreaManageActivity areas, String name, String order) {
        Dialog form = ((DialogFragment) areas.getSupportFragmentManager().findFragmentByTag("create_or_edit_area")).getDialog();
        ((TextView) form.findViewById(AppRun.id("areaNameEt"))).setText(name);
        if (order != null) ((TextView) form.findViewById(AppRun.id("sortTv"))).setText(order);
        // The toast count is taken before the tap, so the wait notices a new toast even when its
        // text repeats an earlier one.
        int toasts = ShadowToast.shownToastCount();
        AppRun.tap(form.findViewById(AppRun.id("saveBtn")));
        // The stand-in's answer: its message shown as a toast.
        assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts));
    }
}
