package app.ui.toast;

import java.io.File;

public final class UpdateState{
    public File apkFile;
    public p.j.a.a.b downloadConfig;
}
