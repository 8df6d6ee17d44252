package com.talvatia.pay.saas.members;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;

/** Steps the member tests share: the query screen from the workspace, a search, a member's screen. */
final class MemberSteps {
    private MemberSteps() {
    }

    /** Workspace item 查询会员 from the main screen. */
    static QueryMemberActivity openQuery() {
        MainActivity main = AppRun.loginToMain();
        AppRun.tapText(main.getWindow().getDecorView(), "cha xun hui yuan");
        return AppRun.follow(main, QueryMemberActivity.class);
    }

    /** Types a phone or card number and taps the query button. */
    static void search(QueryMemberActivity query, String number) {
        ((TextView) query.findViewById(AppRun.id("search_et"))).setText(number);
        AppRun.tap(query.findViewById(AppRun.id("queryOneTv")));
        // The loading dialog shows first: wait for the answer's dialog or screen.
        AppRun.waitFor(() -> (AppRun.shownDialog() != null && !(AppRun.shownDialog() instanceof com.talvatia.pay.dialog.LoadDialog))
                || shadowOf(query).peekNextStartedActivity() != null);
    }

    static MemberInfoActivity findMember(String number) {
        QueryMemberActivity query = openQuery();
        search(query, number);
        return AppRun.follow(query, MemberInfoActivity.class);
    }

}
