/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo:convenientbanner): makes the holder of a banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
