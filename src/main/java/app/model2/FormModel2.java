/*
 * Data-binding observable that holds one mutable FormInfo reference.
 */
package app.model2;

import androidx.databinding.BaseObservable;

import app.basket3.FormInfo;

public final class FormModel2 extends BaseObservable {
    public FormInfo form;
}
