/*
 * A Kotlin one-argument function object that the privacy dialog binds to a button; the button
 * value fixed at construction picks which path invoke takes for the clicked view.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import app.dialog.FindViewDialog;
import app.jsbridge.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The two buttons of the privacy dialog: 1 (agree) stores is_agree_privacy, closes the dialog and runs agree;
 * 0 (disagree) closes it and runs disAgree.
 */
public final class PrivacyButtonClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final int button;
    public final FindViewDialog dialog;
    public final Context context;
    public final SpannableString content;
    public final Function0<Unit> disAgree;
    public final Function0<Unit> agree;

    public PrivacyButtonClick(int button, FindViewDialog dialog, Context context, SpannableString content,
                              Function0<Unit> disAgree, Function0<Unit> agree) {
        // Arity 1 matches the single View parameter of Function1.
        super(1);
        this.button = button;
        this.dialog = dialog;
        this.context = context;
        this.content = content;
        this.disAgree = disAgree;
        this.agree = agree;
    }

    @Override
    public Unit invoke(View view) {
        if (button == 1) {
            // The agreement is stored before the dialog closes and agree runs, so code started by
            // agree already finds it saved.
            DialogHelper.agreePrivacyPref.setValue(DialogHelper.properties[0], Boolean.TRUE);
            dialog.dismiss();
            agree.invoke();
        } else {
            // Any button value other than 1, not only 0, takes this path.
            dialog.dismiss();
            disAgree.invoke();
        }
        // Function1<View, Unit> must return the Kotlin Unit object.
        return Unit.INSTANCE;
    }
}
