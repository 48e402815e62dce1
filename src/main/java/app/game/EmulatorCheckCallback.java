package app.game;

/**
 * Told what betrayed an emulator, when EmulatorChecker finds one. Callers that only want the
 * answer override nothing.
 */
public interface EmulatorCheckCallback {
    default void findEmulator(String info) {
    }
}
