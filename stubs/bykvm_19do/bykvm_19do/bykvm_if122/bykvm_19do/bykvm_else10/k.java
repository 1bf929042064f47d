// Stand-in for a class of the ad mediation SDK (obfuscated inside its own jar), which cannot be had here: the members the app calls.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_else10;

/** An ad network's settings in the mediation config. */
public class k {
    private final int renderType;

    public k(int renderType) {
        this.renderType = renderType;
    }

    /** How the network renders native ads: 1 from a template, 2 by the app itself. */
    public int s() {
        return renderType;
    }
}
