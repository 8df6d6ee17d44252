/*
 * Binds a ConstraintLayout tree with twenty-six required children: one nested ConstraintLayout,
 * four TextViews, fifteen Buttons, five LinearLayouts and one Group. Both inflate overloads end in
 * bind. bind walks the twenty-six IDs in a fixed order and, only after all succeed, casts the root
 * and calls the private constructor. Layout IDs are mostly snake_case while fields are camelCase,
 * so a field name follows from its ID by dropping underscores and capitalising the next letter.
 * Any missing ID makes bind throw with that ID's resource name, and no partial binding is ever
 * returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutCalculatorBinding implements ViewBinding {
    /**
     * The root is itself a ConstraintLayout, separate from the nested baseInputCl child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout baseInputCl;

    /**
     * These four are TextViews, not Buttons; the binding holds them but sets no listeners or text.
     */
    @NonNull
    public final TextView btnFiveHundred;

    @NonNull
    public final TextView btnOneHundred;

    @NonNull
    public final TextView btnThreeHundred;

    @NonNull
    public final TextView btnTwoHundred;

    /**
     * button0 to button9 and button00 come from IDs button_0 to button_9 and button_00. Dropping
     * the underscore keeps button_0 and button_00 distinct as button0 and button00.
     */
    @NonNull
    public final Button button0;

    @NonNull
    public final Button button00;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final Button button7;

    @NonNull
    public final Button button8;

    @NonNull
    public final Button button9;

    @NonNull
    public final Button buttonAdd;

    /**
     * Unlike its neighbours, buttonDelete is a LinearLayout. Calls that need Button or TextView
     * methods such as setText do not compile on it.
     */
    @NonNull
    public final LinearLayout buttonDelete;

    @NonNull
    public final Button buttonEqual;

    @NonNull
    public final Button buttonPoint;

    @NonNull
    public final Button buttonX;

    /**
     * The four c fields are LinearLayouts listed alphabetically (cFour, cOne, cThree, cTwo), and
     * the constructor parameters and bind lookups follow that same order.
     */
    @NonNull
    public final LinearLayout cFour;

    @NonNull
    public final LinearLayout cOne;

    @NonNull
    public final LinearLayout cThree;

    @NonNull
    public final LinearLayout cTwo;

    /**
     * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
     * layout, so it is the handle for showing or hiding that set together.
     */
    @NonNull
    public final Group lagreAmtGp;

    /**
     * Takes the root plus the twenty-six children in field order. bind is the only caller and
     * passes a non-null value for each.
     */
    private LayoutCalculatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout baseInputCl, @NonNull TextView btnFiveHundred,
            @NonNull TextView btnOneHundred, @NonNull TextView btnThreeHundred,
            @NonNull TextView btnTwoHundred, @NonNull Button button0, @NonNull Button button00,
            @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
            @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
            @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
            @NonNull Button buttonAdd, @NonNull LinearLayout buttonDelete,
            @NonNull Button buttonEqual, @NonNull Button buttonPoint, @NonNull Button buttonX,
            @NonNull LinearLayout cFour, @NonNull LinearLayout cOne, @NonNull LinearLayout cThree,
            @NonNull LinearLayout cTwo, @NonNull Group lagreAmtGp) {
        this.rootView = rootView;
        this.baseInputCl = baseInputCl;
        this.btnFiveHundred = btnFiveHundred;
        this.btnOneHundred = btnOneHundred;
        this.btnThreeHundred = btnThreeHundred;
        this.btnTwoHundred = btnTwoHundred;
        this.button0 = button0;
        this.button00 = button00;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonAdd = buttonAdd;
        this.buttonDelete = buttonDelete;
        this.buttonEqual = buttonEqual;
        this.buttonPoint = buttonPoint;
        this.buttonX = buttonX;
        this.cFour = cFour;
        this.cOne = cOne;
        this.cThree = cThree;
        this.cTwo = cTwo;
        this.lagreAmtGp = lagreAmtGp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The binding keeps no state beyond this root and the child references, so callers add
        // this view to a container or window themselves.
        return rootView;
    }

    @NonNull
    public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attach false lets the inflater build layout parameters from it
        // without adding the view.
        View root = inflater.inflate(R.layout.layout_calculator, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCalculatorBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // Each step writes id before its lookup, so a break carries the ID just tried. For
            // example, a missing button_equal leaves id at R.id.button_equal, and the message
            // names it.
            id = R.id.baseInputCl;
            ConstraintLayout baseInputCl = ViewBindings.findChildViewById(rootView, id);
            if (baseInputCl == null) {
                break missingId;
            }

            id = R.id.btn_five_hundred;
            TextView btnFiveHundred = ViewBindings.findChildViewById(rootView, id);
            if (btnFiveHundred == null) {
                break missingId;
            }

            id = R.id.btn_one_hundred;
            TextView btnOneHundred = ViewBindings.findChildViewById(rootView, id);
            if (btnOneHundred == null) {
                break missingId;
            }

            id = R.id.btn_three_hundred;
            TextView btnThreeHundred = ViewBindings.findChildViewById(rootView, id);
            if (btnThreeHundred == null) {
                break missingId;
            }

            id = R.id.btn_two_hundred;
            TextView btnTwoHundred = ViewBindings.findChildViewById(rootView, id);
            if (btnTwoHundred == null) {
                break missingId;
            }

            // Digit checks run 0, 00, then 1 through 9. If button_00 and button_5 are both absent,
            // only button_00 is reported, because the block exits at the first failure.
            id = R.id.button_0;
            Button button0 = ViewBindings.findChildViewById(rootView, id);
            if (button0 == null) {
                break missingId;
            }

            id = R.id.button_00;
            Button button00 = ViewBindings.findChildViewById(rootView, id);
            if (button00 == null) {
                break missingId;
            }

            id = R.id.button_1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button_2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button_3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button_4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button_5;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.button_6;
            Button button6 = ViewBindings.findChildViewById(rootView, id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.button_7;
            Button button7 = ViewBindings.findChildViewById(rootView, id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.button_8;
            Button button8 = ViewBindings.findChildViewById(rootView, id);
            if (button8 == null) {
                break missingId;
            }

            id = R.id.button_9;
            Button button9 = ViewBindings.findChildViewById(rootView, id);
            if (button9 == null) {
                break missingId;
            }

            id = R.id.button_add;
            Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.button_delete;
            // Looked up as a LinearLayout. If the view under this ID were of an unrelated class,
            // the assignment would fail with a ClassCastException, not with the missing-view
            // message.
            LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.button_equal;
            Button buttonEqual = ViewBindings.findChildViewById(rootView, id);
            if (buttonEqual == null) {
                break missingId;
            }

            id = R.id.button_point;
            Button buttonPoint = ViewBindings.findChildViewById(rootView, id);
            if (buttonPoint == null) {
                break missingId;
            }

            id = R.id.button_x;
            Button buttonX = ViewBindings.findChildViewById(rootView, id);
            if (buttonX == null) {
                break missingId;
            }

            id = R.id.c_four;
            LinearLayout cFour = ViewBindings.findChildViewById(rootView, id);
            if (cFour == null) {
                break missingId;
            }

            id = R.id.c_one;
            LinearLayout cOne = ViewBindings.findChildViewById(rootView, id);
            if (cOne == null) {
                break missingId;
            }

            id = R.id.c_three;
            LinearLayout cThree = ViewBindings.findChildViewById(rootView, id);
            if (cThree == null) {
                break missingId;
            }

            id = R.id.c_two;
            LinearLayout cTwo = ViewBindings.findChildViewById(rootView, id);
            if (cTwo == null) {
                break missingId;
            }

            id = R.id.lagreAmtGp;
            // The Group is found like any other child because it is a View placed in the layout;
            // its lookup is the last of the twenty-six.
            Group lagreAmtGp = ViewBindings.findChildViewById(rootView, id);
            if (lagreAmtGp == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups succeed. The cast then assumes the layout's
            // root element is a ConstraintLayout.
            return new LayoutCalculatorBinding((ConstraintLayout) rootView, baseInputCl,
                    btnFiveHundred, btnOneHundred, btnThreeHundred, btnTwoHundred, button0, button00,
                    button1, button2, button3, button4, button5, button6, button7, button8, button9,
                    buttonAdd, buttonDelete, buttonEqual, buttonPoint, buttonX, cFour, cOne, cThree,
                    cTwo, lagreAmtGp);
        }
        // Every break follows an assignment, so id always names the failed lookup here.
        // getResourceName supplies the package:type/entry name used in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
