/*
 * Subclasses Unicorn's UICustomization without overriding anything, so it keeps the parent's
 * behaviour.
 */
package f.b.a.customization;

import com.qiyukf.unicorn.api.UICustomization;

public class ChatUiCustomization extends UICustomization {
}
