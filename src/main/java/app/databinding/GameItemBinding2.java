/*
 * Binds one GameModel to a list-item layout, putting its play count, icon and name into an image
 * view and two text views. setGame stores the model, sets bit 0x1 of mDirtyFlags and asks for a
 * rebind. invalidateAll instead sets bit 0x2, which forces the same view updates with whatever
 * model is held. Both bits share one flag word guarded by the instance lock, so executeBindings
 * takes and clears the word before it reads the model and writes to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.syvavan.kuwanapp.R;

import com.lz.aiwan.littlegame.bean.GameModel;

public class GameItemBinding2 extends GameItemBinding  {

    /**
     * Puts the one view that has an id but no bound value into slot 4 of the array that
     * mapBindings fills; slots 0 to 3 hold the root and the three bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_open_game, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GameItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GameItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        // Stores this binding under the data binding library's tag id so it can be looked up again
        // from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag word is checked; any set bit means a bind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false, so the caller
        // can tell it was not applied.
        if (1 == variableId) {
            setGame((GameModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable GameModel Game) {
        this.mGame = Game;
        synchronized(this) {
            // Or-ing keeps a full-rebind bit that an earlier invalidateAll may have left pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during the bind
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String game2String = null;
        GameModel game = this.mGame;
        java.lang.String gameIcon = null;
        java.lang.String gameGname = null;

        // Mask 0x3 passes for a new game (0x1) or a full rebind (0x2). With a null game the three
        // strings stay null and are still passed to the view updates below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (game != null) {
                    // read game.playcnt
                    game2String = game.getPlaycnt();
                    // read game.icon
                    gameIcon = game.getIcon();
                    // read game.gname
                    gameGname = game.getGname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ui.base.BindingAdapters.loadImage(this.iconView, gameIcon, false, true, 8.0f);
            ui.base.BindingAdapters.setText(this.titleView, gameGname);
            ui.base.BindingAdapters.setText(this.timeView, game2String);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
     * bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
