/*
 * Describes one options-menu entry: item, group and order ids fixed at construction, plus a
 * mutable icon, name, enabled flag and display mode. getMenuActionType turns the chosen mode into
 * the integer flag a menu expects.
 */
package com.calberel.android.cui.model;

import android.graphics.drawable.Drawable;

public class MenuAction {

	public enum MenuActionType {
		/**
		 * These numbers equal Android's MenuItem SHOW_AS_ACTION constants, so getValue can be
		 * passed straight to setShowAsAction.
		 */
		SHOW_AS_ACTION_ALWAYS(2), SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW(8), SHOW_AS_ACTION_IF_ROOM(
				1), SHOW_AS_ACTION_NEVER(0), SHOW_AS_ACTION_WITH_TEXT(4);

		private int value;

		private MenuActionType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	private final int menuActionGroupId;
	private final int menuActionItemId;
	private final int menuActionOrder;
	private Drawable menuActionIcon;
	private MenuActionType menuActionType;
	private boolean setEnable;
	private String menuActionName;

	/**
	 * Item id comes first and group id second, the reverse of Menu.add's group, item, order
	 * argument order.
	 */
	public MenuAction(int menuActionItemId, int menuActionGroupId, int menuActionOrder) {
		this.menuActionItemId = menuActionItemId;
		this.menuActionGroupId = menuActionGroupId;
		this.menuActionOrder = menuActionOrder;
		// Entries start enabled.
		setEnable(true);
	}

	public MenuAction(int menuActionItemId, int menuActionGroupId, int menuActionOrder, String menuActionName) {
		this(menuActionItemId, menuActionGroupId, menuActionOrder);
		this.menuActionName = menuActionName;
	}

	public int getMenuActionGroupId() {
		return menuActionGroupId;
	}

	public Drawable getMenuActionIcon() {
		return menuActionIcon;
	}

	public int getMenuActionItemId() {
		return menuActionItemId;
	}

	public String getMenuActionName() {
		return menuActionName;
	}

	public int getMenuActionOrder() {
		return menuActionOrder;
	}

	public int getMenuActionType() {
		// With no type set this returns 0, the same as SHOW_AS_ACTION_NEVER.
		return menuActionType == null ? 0 : menuActionType.getValue();
	}

	public boolean isSetEnable() {
		return setEnable;
	}

	public void setEnable(boolean mIsEnable) {
		this.setEnable = mIsEnable;
	}

	public void setMenuActionIcon(Drawable menuActionIcon) {
		this.menuActionIcon = menuActionIcon;
	}

	public void setMenuActionName(String menuActionName) {
		this.menuActionName = menuActionName;
	}

	public void setMenuActionType(MenuActionType menuActionType) {
		this.menuActionType = menuActionType;
	}
}
