/*
 * Base for validators, sharing one static ContentValues and a three-value validation mode.
 */
package com.calberel.provider.reminder.validator;

import android.content.ContentValues;

public abstract class BaseValidator
{
  protected static ContentValues defaultValues = new ContentValues();

  static enum ValidationMode {
    LOOSE, STRICT, MIGRATION;
  }
}
