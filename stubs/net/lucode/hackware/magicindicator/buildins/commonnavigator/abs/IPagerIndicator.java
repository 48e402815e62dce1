// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): only the
// members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The mark under the selected title; told the selected title's left and right edges.
 */
public interface IPagerIndicator {
    void onPageSelected(int left, int right);
}
