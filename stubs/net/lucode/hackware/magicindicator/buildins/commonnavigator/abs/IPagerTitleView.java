// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): only the
// members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title; told when its tab becomes selected or stops being selected.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
