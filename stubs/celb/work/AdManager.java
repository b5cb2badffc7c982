// Stand-in for the game engine's Java bridge (not rebuilt): the game asks for an ad position here.
package celb.work;

public class AdManager {
    private static final AdManager instance = new AdManager();
    private IAdcallback adCallback;

    public static AdManager instance() {
        return instance;
    }

    public void setAdCallback(IAdcallback adCallback) {
        this.adCallback = adCallback;
    }

    /** What the game calls to ask for an ad position; the host's callback gets it. */
    public void showAd(String pos, String msg) {
        adCallback.act(pos, msg);
    }
}
