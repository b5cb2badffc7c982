// Stand-in for the game engine's Java bridge (not rebuilt): the host's answer to an ad request.
package celb.work;

public interface IAdcallback {
    void act(String pos, String msg);
}
