/*
 * Holds three constant int arrays of resource attribute ids, grouped as a main set, an extra set
 * and a one-element default set.
 */
package com.billy.elevator;

public final class StyleableIds {
	public static final int[] attrIds = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976};
	public static final int[] extraAttrIds = {2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987};
	public static final int[] defaultAttrIds = {2130771968};
}
