/*
 * Serializable base model holding a new-item flag, an int key that starts at -1 and a title that
 * starts empty, each with a plain getter and setter.
 */
package com.calberel.android.application.offers.scanner.model;

import java.io.Serializable;

public abstract class BaseDTO implements Serializable
{
  private boolean _isNew = false;
  private int _key = -1;
  private String _title = "";

  public boolean getIsNew() {
    return this._isNew;
  }

  public int getKey() {
    return this._key;
  }

  public String getTitle() {
    return this._title;
  }

  public void setIsNew(boolean isNew) {
    this._isNew = isNew;
  }

  public void setKey(int key) {
    this._key = key;
  }

  public void setTitle(String title) {
    this._title = title;
  }
}
