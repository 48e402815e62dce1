/*
 * Serializable reward event holding four strings that are checked non-null. The flagged
 * constructor swaps chosen arguments for empty strings before the checked constructor runs.
 * Equality, hash and text form use all four fields in declaration order.
 */
package f.b.a.event;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRewardEvent implements Serializable {
    public final String source;
    public final String businessType;
    public final String money;
    public final String gameName;

    public VideoRewardEvent() {
        // Mask 15 is 1|2|4|8, so all four fields become empty strings and the null arguments are
        // never checked.
        this(null, null, null, null, 15);
    }

    /**
     * Each check throws if its argument is null, so a constructed event never holds a null field.
     */
    public VideoRewardEvent(String source, String businessType, String money, String gameName) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(businessType, "businessType");
        Intrinsics.checkParameterIsNotNull(money, "money");
        Intrinsics.checkParameterIsNotNull(gameName, "gameName");
        this.source = source;
        this.businessType = businessType;
        this.money = money;
        this.gameName = gameName;
    }

    /**
     * Bit 1 replaces source, 2 businessType, 4 money and 8 gameName with ""; e.g. mask 5 blanks
     * source and money while keeping the given businessType and gameName, which must then be
     * non-null.
     */
    public VideoRewardEvent(String source, String businessType, String money, String gameName, int i) {
        this((i & 1) != 0 ? "" : source, (i & 2) != 0 ? "" : businessType, (i & 4) != 0 ? "" : money, (i & 8) != 0 ? "" : gameName);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof VideoRewardEvent) {
                VideoRewardEvent other = (VideoRewardEvent) obj;
                if (Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.businessType, other.businessType) && Intrinsics.areEqual(this.money, other.money) && Intrinsics.areEqual(this.gameName, other.gameName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String it = this.source;
        // Each running total is multiplied by 31 before the next field is added, so the same
        // values in different fields give different hashes; a null counts as 0.
        int hashCode = (it != null ? it.hashCode() : 0) * 31;
        String it2 = this.businessType;
        int hashCode2 = (hashCode + (it2 != null ? it2.hashCode() : 0)) * 31;
        String it3 = this.money;
        int hashCode3 = (hashCode2 + (it3 != null ? it3.hashCode() : 0)) * 31;
        String it4 = this.gameName;
        return hashCode3 + (it4 != null ? it4.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoRewardEvent(source=");
        sb.append(this.source);
        sb.append(", businessType=");
        sb.append(this.businessType);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(", gameName=");
        sb.append(this.gameName);
        sb.append(")");
        return sb.toString();
    }
}
