/*
 * Builds a payment form entirely in code and provides static helpers that build views, show custom
 * toasts and open a bank-account picker dialog. The constructor puts a scroll section into
 * rootLayout and fills the section's inner contentLayout with a header row, icon-and-text rows, an
 * input row and a submit button. It then appends a footer to rootLayout below the scroll area.
 * Labels come from the Strings arrays by AppUtils.language, and colors come from ColorRes.
 * showBankAccountDialog gives one account list to both BankAccountAdapter and
 * BankAccountClickListener, so a tapped row's position selects the matching account.
 */
package com.lanterex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanterex.lib.adapter.BankAccountAdapter;
import com.lanterex.lib.icons.AmountIcon;
import com.lanterex.lib.icons.BackIcon;
import com.lanterex.lib.icons.DetailIcon;
import com.lanterex.lib.icons.DropdownIcon;
import com.lanterex.lib.icons.FooterLogoIcon;
import com.lanterex.lib.icons.IconResAccent;
import com.lanterex.lib.icons.LogoIcon;
import com.lanterex.lib.icons.MaskedFieldIcon;
import com.lanterex.lib.icons.NoteIcon;
import com.lanterex.lib.model.BankAccountList;
import com.lanterex.lib.res.ColorRes;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.lib.util.BundleCallback;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The public fields expose the views built by the constructor, so code outside the class can reach
 * them after construction. rootLayout is the top view of the whole form.
 */
public class BankPaymentView {
    public LinearLayout rootLayout;
    /**
     * Innermost layout returned by createScrollableSection. Every form row and the submit button
     * are added here, so they scroll together while the footer does not.
     */
    public LinearLayout contentLayout;
    public ImageView logoView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView noteText;
    public TextView summaryText;
    public TextView maskedText;
    public LinearLayout detailRowLayout;
    public TextView amountField;
    public EditText inputField;
    public Button submitButton;

    public TextView detailText;

    public BankPaymentView(Context context) {
        this.rootLayout = createRootLayout(context);
        this.rootLayout.setBackgroundColor(-1);
        // createScrollableSection attaches its container to rootLayout itself, before the footer
        // is added at the end, so the footer ends up below the scrolling area.
        this.contentLayout = createScrollableSection(context, this.rootLayout);

        // Header row: 60 dp tall, white, with a 20 dp top margin and 10 dp side margins. It holds
        // a logo column and a title column side by side.
        LinearLayout layout2 = createRowLayout(context, -1, 20,  10, 10);
        // Logo column: transparent, vertical, wrapping its width and filling the row height.
        // Gravity 16 centers the logo vertically.
        LinearLayout layout3 = createLinearLayout(context, 0, 1, -2, -1,  0,  0, 0, 0);
        layout3.setGravity(16);
        this.logoView = createImageView(context, LogoIcon.image, 67, 50, 0, 0, 0, 0);
        layout3.addView(this.logoView);
        layout2.addView(layout3);

        // Title column, 10 dp to the right of the logo. Its two wrap-sized children stack the bold
        // title over the subtitle.
        LinearLayout layout5 = createLinearLayout(context, 0, 1, -2, -1, 0, 0, 10, 0);
        layout5.setGravity(16);
        LinearLayout linearLayout = createLinearLayout(context, 0, 0, -2, -2,  0,  0, 0, 0);
        layout5.addView(linearLayout);
        // The label arrays are indexed by AppUtils.language, which must be a valid index into
        // each of them. Typeface style 1 is bold.
        this.titleView = createTextView(context, Strings.title[AppUtils.language], -2, -2, 12, 0, 0, 0, 0, ColorRes.titleColor);
        this.titleView.setTypeface(null, 1);
        linearLayout.addView(this.titleView);
        linearLayout = createLinearLayout(context, 0, 0, -2, -2, 3, 0, 0, 0);
        layout5.addView(linearLayout);
        // The subtitle starts empty, and nothing in this class sets it.
        this.subtitleView = createTextView(context, "", -2, -2, 12, 0, 0, 0, 0, ColorRes.subtitleColor);
        linearLayout.addView(this.subtitleView);
        layout2.addView(layout5);
        this.contentLayout.addView(layout2);

        // Each field row follows the same pattern. It uses the rowBackground color, is horizontal,
        // full width and 40 dp tall, with 10 dp top, left and right margins. Inside is an icon
        // with a 10 dp left margin, then a full-size text view 20 dp to its right.
        layout5 = createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        layout5.setGravity(16);
        ImageView imageView = createImageView(context, AmountIcon.image, 20, 20, 0, 0, 10, 0);
        this.amountField = createTextView(context, Strings.amountHint[AppUtils.language], -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER. The field itself is a TextView, not an
        // EditText.
        this.amountField.setInputType(2);
        this.amountField.setGravity(16);
        layout5.addView(imageView);
        layout5.addView(this.amountField);
        this.contentLayout.addView(layout5);

        // Unlike the other rows, the detail row is kept in a field, so the whole row can be
        // reached after construction. It also carries a dropdown arrow at its right end.
        this.detailRowLayout = createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        this.detailRowLayout.setGravity(16);
        this.detailRowLayout.addView(createImageView(context, DetailIcon.image, 20, 20, 0, 0, 10, 0));
        this.detailText = createTextView(context, Strings.detailHint[AppUtils.language], -2, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.detailText.setGravity(16);
        this.detailRowLayout.addView(this.detailText);
        // Filler column that fills the rest of the row. Gravity 21 (right plus center vertical)
        // and a 10 dp right margin place the 15 by 9 dp arrow at the row's right edge.
        LinearLayout layout5a = createLinearLayout(context, 0, 1, -1, -1, 0, 0, 0, 10);
        layout5a.setGravity(21);
        layout5a.addView(createImageView(context, DropdownIcon.image, 15, 9, 0, 0, 0, 0));
        this.detailRowLayout.addView(layout5a);
        this.contentLayout.addView(this.detailRowLayout);

        layout5 = createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        layout5.setGravity(16);
        ImageView imageView2 = createImageView(context, NoteIcon.image, 20, 16, 0, 0, 10, 0);
        this.noteText = createTextView(context, Strings.noteHint[AppUtils.language], -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.noteText.setGravity(16);
        layout5.addView(imageView2);
        layout5.addView(this.noteText);
        this.contentLayout.addView(layout5);

        layout5 = createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        layout5.setGravity(16);
        ImageView imageView4 = createImageView(context, IconResAccent.image, 20, 30, 0, 0, 10, 0);
        // The summary joins three strings with ", " and is not chosen by language, unlike the
        // other labels.
        this.summaryText = createTextView(context, Strings.summaryStart+ ", " +Strings.summaryMiddle+ ", " +Strings.summaryEnd, -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.summaryText.setGravity(16);
        layout5.addView(imageView4);
        layout5.addView(this.summaryText);
        this.contentLayout.addView(layout5);

        layout5 = createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        layout5.setGravity(16);
        imageView4 = createImageView(context, MaskedFieldIcon.image, 20, 27, 0, 0, 10, 0);
        // Shows a fixed run of bullet characters that is not bound to any value in this class.
        this.maskedText = createTextView(context, "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", -1, -1, 14, 0, 0, 20, 0, ColorRes.textColor);
        this.maskedText.setGravity(16);
        layout5.addView(imageView4);
        layout5.addView(this.maskedText);
        this.contentLayout.addView(layout5);

        layout5 = createLinearLayout(context, ColorRes.rowBackground, 0, -1, 40, 10, 0, 10, 10);
        layout5.setGravity(16);
        imageView4 = createImageView(context, MaskedFieldIcon.image, 20, 20, 0, 0, 10, 0);
        this.inputField = createEditText(context, Strings.inputHint[AppUtils.language], -1, -1, 14, 0, 0, 10, 0, ColorRes.textColor);
        // Single-line mode keeps the entry on one scrolling line inside the 40 dp row.
        this.inputField.setSingleLine();
        this.inputField.setGravity(16);
        layout5.addView(imageView4);
        layout5.addView(this.inputField);
        this.contentLayout.addView(layout5);

        // Added last to contentLayout, so the button scrolls with the rows above it.
        this.submitButton = createButton(context, Strings.submitLabel[AppUtils.language], -1, 40, 10, 0, 10, 10, -1, ColorRes.buttonColor);
        this.contentLayout.addView(this.submitButton);
        // Added to rootLayout rather than contentLayout. The scroll container has weight 1 and
        // takes the leftover height, and the footer's weight 0 keeps its 40 dp height below it.
        LinearLayout footerLayout = createFooterLayout(context);
        this.rootLayout.addView(footerLayout);
    }

    /**
     * Decodes standard Base64 (flag 0 is Base64.DEFAULT) and wraps the image bytes in a drawable.
     * Base64.decode throws IllegalArgumentException on malformed input.
     * BitmapFactory.decodeByteArray returns null when the bytes are not an image, which leaves the
     * drawable with no bitmap.
     */
    public static BitmapDrawable decodeBase64Drawable(String str) {
        byte[] decode = Base64.decode(str, 0);
        return new BitmapDrawable(BitmapFactory.decodeByteArray(decode, 0, decode.length));
    }

    /**
     * Returns a transparent grid that fills its parent, is centered by gravity 17 and has a 1 dp
     * top margin. No adapter or column count is set here.
     */
    public static GridView createGridView(Context context, int gravity) {
        GridView gridView = new GridView(context);
        gridView.setGravity(17);
        gridView.setBackgroundColor(0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.topMargin = AppUtils.dpToPx(1, context);
        gridView.setLayoutParams(params);
        return gridView;
    }

    // Only the left margin is applied; the other margins are always zero.
    public static ImageView createImageView(Context context, Drawable drawable, int width, int height, int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
        // Width and height always go through dpToPx, so, unlike the layout helpers, negative
        // layout constants are not passed through. Callers that pass -1 replace these params
        // afterwards.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(width, context), AppUtils.dpToPx(height, context));
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        params.leftMargin = AppUtils.dpToPx(leftMargin, context);
        params.rightMargin = AppUtils.dpToPx(0, context);
        params.topMargin = AppUtils.dpToPx(0, context);
        params.bottomMargin = AppUtils.dpToPx(0, context);
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Vertical, horizontally centered (gravity 1) and filling its parent. The constructor uses it
     * as the form's top view.
     */
    public static LinearLayout createRootLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(1);
        context.getResources().getDisplayMetrics();
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        return linearLayout;
    }

    // The background is always white, whatever color is passed.
    public static LinearLayout createRowLayout(Context context, int backgroundColor, int topMargin, int leftMargin, int rightMargin) {
        // Always 60 dp tall and horizontal, with no bottom margin. Only the top, left and right
        // margins come from the arguments.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(-1);
        linearLayout.setOrientation(0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(60, context));
        params.leftMargin = AppUtils.dpToPx(leftMargin, context);
        params.rightMargin = AppUtils.dpToPx(rightMargin, context);
        params.topMargin = AppUtils.dpToPx(topMargin, context);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    // Positive sizes are in dp; negative sizes are layout constants such as MATCH_PARENT.
    public static LinearLayout createLinearLayout(Context context, int backgroundColor, int orientation, int width, int height, int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(backgroundColor);
        layout.setOrientation(orientation);
        LinearLayout.LayoutParams layoutParams2;
        // Each axis is handled separately. For example, width -1 and height 40 take the third
        // branch, giving MATCH_PARENT width and a dpToPx(40) height, which is what the field rows
        // use.
        if (width > 0 && height > 0) {
            layoutParams2 = new LinearLayout.LayoutParams(AppUtils.dpToPx(width, context), AppUtils.dpToPx(height, context));
        } else if (width < 0 && height < 0) {
            layoutParams2 = new LinearLayout.LayoutParams(width, height);
        } else if (width < 0 && height > 0) {
            layoutParams2 = new LinearLayout.LayoutParams(width, AppUtils.dpToPx(height, context));
        } else if (width > 0 && height < 0) {
            layoutParams2 = new LinearLayout.LayoutParams(AppUtils.dpToPx(width, context), height);
        } else {
            layoutParams2 = null;
        }
        // Margins are always dp values converted through dpToPx, whatever branch built the params.
        layoutParams2.leftMargin = AppUtils.dpToPx(leftMargin, context);
        layoutParams2.rightMargin = AppUtils.dpToPx(rightMargin, context);
        layoutParams2.topMargin = AppUtils.dpToPx(topMargin, context);
        layoutParams2.bottomMargin = AppUtils.dpToPx(bottomMargin, context);
        layout.setLayoutParams(layoutParams2);
        return layout;
    }

    /**
     * Builds a chain of container, ScrollView, inner layout and content layout, and returns the
     * innermost one for the caller to fill. The container is attached to parent here. Adding it to
     * a view group again would throw IllegalStateException, because it already has a parent.
     */
    public static LinearLayout createScrollableSection(Context context, LinearLayout parent) {
        LinearLayout container = new LinearLayout(context);
        // Weight 1 with full height lets the container take whatever height the parent's other
        // children leave, which keeps the footer on screen.
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
        container.setGravity(1);
        container.setOrientation(1);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // setFillViewport stretches the inner layout to at least the visible height, so short
        // content still fills the screen.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        container.addView(scrollView);
        parent.addView(container);

        LinearLayout innerLayout = new LinearLayout(context);
        innerLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        innerLayout.setGravity(1);
        innerLayout.setOrientation(1);
        scrollView.addView(innerLayout);

        LinearLayout contentLayout = new LinearLayout(context);
        // Wrap-content height lets the ScrollView measure the real content height and scroll once
        // the rows exceed the screen.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        contentLayout.setOrientation(1);
        innerLayout.addView(contentLayout);

        return contentLayout;
    }

    /**
     * Builds a 56 dp header with a back icon and a bold white title, appends it to layout and
     * returns it. Tapping anywhere on the bar triggers CloseClickListener, which navigates back
     * through AppUtils.goBack.
     */
    public static LinearLayout createHeaderBar(FragmentActivity activity, LinearLayout layout, String title) {
        LinearLayout header = new LinearLayout(activity);
        header.setBackgroundColor(ColorRes.headerColor);
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(56, activity)));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(14, activity), AppUtils.dpToPx(24, activity));
        iconParams.leftMargin = AppUtils.dpToPx(16, activity);
        // The params that createImageView builds from -1 are replaced on the next line with 14 by
        // 24 dp and a 16 dp left margin.
        ImageView icon = createImageView(activity, BackIcon.image, -1, -1, 0, 0, 0, 0);
        icon.setLayoutParams(iconParams);
        header.setOnClickListener(new CloseClickListener(activity));
        header.addView(icon);
        // Text color -1 is white. The 16 dp left margin separates the title from the icon.
        TextView titleView = createTextView(activity, title, -2, -2, 16, 0, 0, 16, 0, -1);
        titleView.setTypeface(null, 1);
        header.addView(titleView);
        layout.addView(header);
        return header;
    }

    // Positive sizes are in dp; negative sizes are layout constants such as WRAP_CONTENT.
    public static TextView createTextView(Context context, String text, int width, int height, int textSize, int topMargin, int bottomMargin, int leftMargin, int rightMargin, int textColor) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textViewParams = null;
        // For example, the amount field passes -1, -1 and takes the second branch, using
        // MATCH_PARENT directly. The title passes -2, -2, which gives WRAP_CONTENT in both
        // directions.
        if (width > 0 && height > 0) {
            textViewParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(width, context), AppUtils.dpToPx(height, context));
        } else if (width < 0 && height < 0) {
            textViewParams = new LinearLayout.LayoutParams(width, height);
        } else if (width < 0 && height > 0) {
            textViewParams = new LinearLayout.LayoutParams(width, AppUtils.dpToPx(height, context));
        } else if (width > 0 && height < 0) {
            textViewParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(width, context), height);
        }
        textViewParams.leftMargin = AppUtils.dpToPx(leftMargin, context);
        textViewParams.rightMargin = AppUtils.dpToPx(rightMargin, context);
        textViewParams.topMargin = AppUtils.dpToPx(topMargin, context);
        textViewParams.bottomMargin = AppUtils.dpToPx(bottomMargin, context);
        textView.setLayoutParams(textViewParams);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        return textView;
    }

    /**
     * Shows message in a custom toast view: an errorColor bar as wide as the default display and
     * 55 dp tall, with white centered text. Gravity 80 places it at the bottom of the screen.
     */
    public static void showToast(Activity activity, String message) {
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout toastLayout = new LinearLayout(activity);
        toastLayout.setOrientation(0);
        toastLayout.setBackgroundColor(ColorRes.errorColor);
        toastLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, AppUtils.dpToPx(55, activity)));
        toastLayout.setGravity(17);

        TextView messageView = createTextView(activity, message, screenWidth, 55, 16, 0, 0, 0, 0, -1);
        messageView.setGravity(17);
        toastLayout.addView(messageView);

        Toast toast = new Toast(activity);
        toast.setGravity(80, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The later setDuration call wins, so the toast uses LENGTH_LONG.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toast.show();
    }

    /**
     * Shows an untitled dialog the size of the display, with a header and a list of bankAccounts.
     * Tapping a row passes the chosen account to callback through BankAccountClickListener and
     * dismisses the dialog. Tapping outside the dialog cancels it.
     */
    public static void showBankAccountDialog(FragmentActivity activity, ArrayList<BankAccountList> bankAccounts, String title, BundleCallback callback) {
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // call throws.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout dialogLayout = new LinearLayout(activity);
        dialogLayout.setBackgroundColor(-1);
        dialogLayout.setOrientation(1);
        dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
        dialog.setContentView(dialogLayout);
        // Set after setContentView so that the window itself, not just the layout, spans the
        // display's width and height.
        dialog.getWindow().setLayout(screenWidth, screenHeight);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(16);
        header.setBackgroundColor(ColorRes.headerColor);
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(56, activity)));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(14, activity), AppUtils.dpToPx(24, activity));
        iconParams.leftMargin = AppUtils.dpToPx(16, activity);
        ImageView icon = createImageView(activity, BackIcon.image, -1, -1, 0, 0, 0, 0);
        icon.setLayoutParams(iconParams);
        header.addView(icon);
        TextView titleView = createTextView(activity, title, -2, -2, 16, 0, 0, 16, 0, -1);
        titleView.setTypeface(null, 1);
        header.addView(titleView);
        dialogLayout.addView(header);

        ListView listView = new ListView(activity);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, -1);
        listParams.topMargin = AppUtils.dpToPx(0, activity);
        listView.setLayoutParams(listParams);
        dialogLayout.addView(listView);

        // The header's listener receives the dialog it belongs to.
        header.setOnClickListener(new DismissDialogClickListener(dialog));
        listView.setAdapter(new BankAccountAdapter(activity, bankAccounts));
        // The same bankAccounts list backs both the adapter and the item listener, so the position
        // a row reports indexes the account that row shows.
        listView.setOnItemClickListener(new BankAccountClickListener(bankAccounts, activity, callback, dialog));

        dialog.show();
    }

    // Only the hint and text color are used; size and margins are fixed.
    public static EditText createEditText(Context context, String hint, int width, int height, int textSize, int topMargin, int bottomMargin, int leftMargin, int rightMargin, int textColor) {
        EditText editText = new EditText(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.leftMargin = AppUtils.dpToPx(10, context);
        params.rightMargin = AppUtils.dpToPx(0, context);
        params.topMargin = AppUtils.dpToPx(0, context);
        params.bottomMargin = AppUtils.dpToPx(0, context);
        editText.setLayoutParams(params);
        // A transparent background (0) replaces the default EditText background, including its
        // underline, so the row's rowBackground shows through.
        editText.setBackgroundColor(0);
        editText.setHint(hint);
        editText.setGravity(16);
        editText.setTextSize(14);
        editText.setTextColor(textColor);
        return editText;
    }

    public static LinearLayout createFooterLayout(Context context) {
        int currentYear = Calendar.getInstance().get(1);
        LinearLayout footerLayout = new LinearLayout(context);
        footerLayout.setOrientation(0);
        footerLayout.setBackgroundColor(0);
        // Gravity 81 (bottom plus center horizontal) places the text and logo at the center of the
        // footer's bottom edge.
        footerLayout.setGravity(81);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(40, context), 0);
        params.gravity = 80;
        params.bottomMargin = AppUtils.dpToPx(10, context);
        params.rightMargin = AppUtils.dpToPx(10, context);
        params.leftMargin = AppUtils.dpToPx(10, context);
        footerLayout.setLayoutParams(params);
        footerLayout.addView(createTextView(context, new StringBuilder("Copyright @").append(2006).append(" - ").append(String.valueOf(currentYear)).append(" Example Corp. All right reserved.").toString(), -2, -2, 8, 0, 0, 0, 0, ColorRes.footerTextColor));
        footerLayout.addView(createImageView(context, FooterLogoIcon.image, 77, 30, 0, 0, 10, 0));
        return footerLayout;
    }

    /**
     * Works like showToast but with an opaque green background (-16711936 is 0xFF00FF00). Here too
     * the later LENGTH_LONG duration takes effect.
     */
    public static void showSuccessToast(Activity activity, String message) {
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout toastLayout = new LinearLayout(activity);
        toastLayout.setOrientation(0);
        toastLayout.setBackgroundColor(-16711936);
        toastLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, AppUtils.dpToPx(55, activity)));
        toastLayout.setGravity(17);

        TextView messageView = createTextView(activity, message, screenWidth, 55, 16, 0, 0, 0, 0, -1);
        messageView.setGravity(17);
        toastLayout.addView(messageView);

        Toast toast = new Toast(activity);
        toast.setGravity(80, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toast.show();
    }

    // Only the text and background color are used; size and margins are fixed.
    public static Button createButton(Context context, String text, int width, int height, int leftMargin, int rightMargin, int topMargin, int bottomMargin, int allCorners, int backgroundColor) {
        Button button = new Button(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(40, context));
        params.leftMargin = AppUtils.dpToPx(10, context);
        params.rightMargin = AppUtils.dpToPx(10, context);
        params.topMargin = AppUtils.dpToPx(10, context);
        params.bottomMargin = AppUtils.dpToPx(0, context);
        // The rounded drawable set last replaces the plain color from setBackgroundColor, so the
        // button ends up with backgroundColor and rounded corners. setCornerRadius takes pixels,
        // not dp.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(5.0f);
        button.setLayoutParams(params);
        button.setText(text);
        button.setBackgroundColor(backgroundColor);
        // The button text is always white (-1).
        button.setTextColor(-1);
        button.setBackgroundDrawable(drawable);
        return button;
    }
}
