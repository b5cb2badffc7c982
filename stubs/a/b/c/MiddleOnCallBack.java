// Stand-in for the ad SDK (not rebuilt): told of the game's exit and of FiveOnSet.
package a.b.c;

public interface MiddleOnCallBack {
    void ExitGame(boolean b);

    void FiveOnSet(String s, boolean b);
}
