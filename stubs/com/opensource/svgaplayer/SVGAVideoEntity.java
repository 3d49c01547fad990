// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity), not served here: a parsed animation, holding no frames since nothing is decoded.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private boolean antiAlias = true;

    SVGAVideoEntity() {
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }
}
