/*
 * Holds two constant int arrays in static fields: themeAttrs with five entries and navAttrs with
 * nine.
 */
package app.bootstrap;

public final class ResourceIds {
	public final static int[] themeAttrs = new int[]{
			2130968650,
			2130968894,
			2130969051,
			2130969299,
			2130969300
	};

	public final static int[] navAttrs = new int[]{
			2130968732,
			2130969160,
			2130969316,
			2130969317,
			2130969318,
			2130969319,
			2130969544,
			2130969545,
			2130969546,
	};
}
