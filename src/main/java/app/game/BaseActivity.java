/*
 * Base activity that passes each lifecycle step (create, start, resume, pause, stop and destroy)
 * to the DotActivityLifeCycleManager singleton, always after the platform's own handling has run.
 * It also keeps LzLittleGame's game-center context pointing at the game-center screen that is in
 * front. Four activity types set that context: ClassDetailActivity, GameCenterTypeClass,
 * GameCenterTypeIndex and MyGameActivity. They set it in onResume and clear it in finish. Any
 * other subclass only gets the lifecycle forwarding.
 */
package app.game;

import android.app.Activity;
import android.os.Bundle;

import com.lz.aiwan.littlegame.activity.ClassDetailActivity;
import com.lz.aiwan.littlegame.activity.GameCenterTypeClass;
import com.lz.aiwan.littlegame.activity.GameCenterTypeIndex;
import com.lz.aiwan.littlegame.activity.MyGameActivity;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.tendcloud.dot.DotActivityLifeCycleManager;

public class BaseActivity extends Activity
{
    public int _talking_data_codeless_plugin_modified;

    @Override // android.app.Activity
    public void finish()
    {
        super.finish();
        // The context is cleared only for the same four types that set it in onResume. Finishing
        // any other subclass leaves the game-center reference untouched.
        if ((this instanceof ClassDetailActivity)
                || (this instanceof GameCenterTypeClass)
                || (this instanceof GameCenterTypeIndex)
                || (this instanceof MyGameActivity)) {
            LzLittleGame.getInstance().setmContextGameCenter(null);
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
    }

    @Override // android.app.Activity
    public void onDestroy()
    {
        super.onDestroy();
        DotActivityLifeCycleManager.getInstance().dispatchActivityDestroyed(this);
    }

    @Override // android.app.Activity
    public void onPause()
    {
        super.onPause();
        DotActivityLifeCycleManager.getInstance().dispatchActivityPaused(this);
    }

    @Override // android.app.Activity
    public void onResume()
    {
        super.onResume();
        DotActivityLifeCycleManager.getInstance().dispatchActivityResumed(this);
        // The context is set on every resume. After the user returns from another screen, the
        // shared context again names whichever of these four activities is in front.
        if ((this instanceof ClassDetailActivity)
                || (this instanceof GameCenterTypeClass)
                || (this instanceof GameCenterTypeIndex)
                || (this instanceof MyGameActivity)) {
            LzLittleGame.getInstance().setmContextGameCenter(this);
        }
    }

    @Override // android.app.Activity
    public void onStart()
    {
        super.onStart();
        DotActivityLifeCycleManager.getInstance().dispatchActivityStarted(this);
    }

    @Override // android.app.Activity
    public void onStop()
    {
        super.onStop();
        DotActivityLifeCycleManager.getInstance().dispatchActivityStopped(this);
    }
}
