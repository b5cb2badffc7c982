// Stand-in for the ad SDK (not rebuilt): told whether an ad ended in a reward.
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean result);
}
