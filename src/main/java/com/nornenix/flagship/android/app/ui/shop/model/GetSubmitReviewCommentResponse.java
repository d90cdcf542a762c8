/*
 * Holds a JSON response decoded by Gson, where each capitalised field name is also the JSON key it
 * is read from. The top level carries status values (HasErrors, Errors, SubmissionId,
 * TypicalHoursToPost) next to a Data object. Data leads through Fields to a string-keyed map of
 * FieldsData, and each FieldsData can hold a list of Options. A caller reaches one field
 * definition with getData().getFields().getCategories().get(key), and must null-check each step
 * because any missing JSON key leaves its field null.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Every nested type also implements Serializable, since Java serialization throws
 * NotSerializableException when it meets any non-null referenced object that does not.
 */
public class GetSubmitReviewCommentResponse implements Serializable {
    private String AuthorSubmissionToken;
    private Data Data;
    /**
     * Declared as a plain String, so Gson can fill it only from a JSON string or null; an object
     * or array under this key makes parsing throw.
     */
    private String Errors;
    private List<Form> Form;
    private FormErrors FormErrors;
    /**
     * A primitive boolean stays false when the key is absent, so a missing flag reads the same as
     * a response reporting no errors.
     */
    private boolean HasErrors;
    private Review Review;
    private String SubmissionId;
    /**
     * A primitive int defaults to 0 when the key is missing, so a real 0 cannot be told apart from
     * an absent value.
     */
    private int TypicalHoursToPost;

    public String getAuthorSubmissionToken() {
        return AuthorSubmissionToken;
    }

    public Data getData() {
        return Data;
    }

    public String getErrors() {
        return Errors;
    }

    public List<Form> getForm() {
        return Form;
    }

    public FormErrors getFormErrors() {
        return FormErrors;
    }

    public boolean getHasErrors() {
        return HasErrors;
    }

    public Review getReview() {
        return Review;
    }

    public String getSubmissionId() {
        return SubmissionId;
    }

    public int getTypicalHoursToPost() {
        return TypicalHoursToPost;
    }

    public void setAuthorSubmissionToken(String AuthorSubmissionToken) {
        this.AuthorSubmissionToken = AuthorSubmissionToken;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setForm(List<Form> Form) {
        this.Form = Form;
    }

    public void setFormErrors(FormErrors FormErrors) {
        this.FormErrors = FormErrors;
    }

    public void setHasErrors(boolean HasErrors) {
        this.HasErrors = HasErrors;
    }

    public void setReview(Review Review) {
        this.Review = Review;
    }

    public void setSubmissionId(String SubmissionId) {
        this.SubmissionId = SubmissionId;
    }

    public void setTypicalHoursToPost(int TypicalHoursToPost) {
        this.TypicalHoursToPost = TypicalHoursToPost;
    }

    /**
     * Declares no fields, so Gson reads past whatever object sits under this key and keeps none of
     * it; Form, Groups and Review below behave the same, and fields must be added to any of them
     * before their content can be read.
     */
    public class FormErrors implements Serializable {

    }

    public class Form implements Serializable {

    }

    public class Groups implements Serializable {

    }

    public class Review implements Serializable {

    }

    /**
     * As a non-static inner class, each Data carries a hidden reference to an enclosing response,
     * and Java serialization writes that reference out along with it.
     */
    public class Data implements Serializable {

        /**
         * Public, unlike its siblings, so code can read or replace it without going through the
         * getter.
         */
        public Fields Fields;
        /**
         * Kept apart from the map inside Fields; nothing here checks that its entries match that
         * map's keys, so a lookup by one of them can return null.
         */
        private List<String> FieldsOrder;
        private Groups Groups;
        private List<String> GroupsOrder;

        public Fields getFields() {
            return Fields;
        }

        public List<String> getFieldsOrder() {
            return FieldsOrder;
        }

        public Groups getGroups() {
            return Groups;
        }

        public List<String> getGroupsOrder() {
            return GroupsOrder;
        }

        public void setFields(Fields Fields) {
            this.Fields = Fields;
        }

        public void setFieldsOrder(List<String> FieldsOrder) {
            this.FieldsOrder = FieldsOrder;
        }

        public void setGroups(Groups Groups) {
            this.Groups = Groups;
        }

        public void setGroupsOrder(List<String> GroupsOrder) {
            this.GroupsOrder = GroupsOrder;
        }

    }

    /**
     * Static, unlike Data and Fields, so an instance holds no reference to an enclosing response
     * and can be created on its own.
     */
    public static class FieldsData implements Serializable {

        private String Default;
        private String Id;
        private String Label;
        /**
         * Both lengths are strings, so a caller must parse them and handle null or non-numeric
         * text before comparing them with an input length.
         */
        private String MaxLength;
        private String MinLength;
        private List<Options> Options;
        /**
         * False when the key is absent.
         */
        private boolean Required;
        private String Type;
        private String Value;

        public String getDefault() {
            return Default;
        }

        public String getId() {
            return Id;
        }

        public String getLabel() {
            return Label;
        }

        public String getMaxLength() {
            return MaxLength;
        }

        public String getMinLength() {
            return MinLength;
        }

        public List<Options> getOptions() {
            return Options;
        }

        public boolean getRequired() {
            return Required;
        }

        public String getType() {
            return Type;
        }

        public String getValue() {
            return Value;
        }

        public void setDefault(String Default) {
            this.Default = Default;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public void setMaxLength(String MaxLength) {
            this.MaxLength = MaxLength;
        }

        public void setMinLength(String MinLength) {
            this.MinLength = MinLength;
        }

        public void setOptions(List<Options> Options) {
            this.Options = Options;
        }

        public void setRequired(boolean Required) {
            this.Required = Required;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

    }

    /**
     * One selectable choice of a field; Selected falls back to false when its key is missing.
     */
    public static class Options implements Serializable {

        private String Label;
        private boolean Selected;
        private String Value;

        public String getLabel() {
            return Label;
        }

        public boolean getSelected() {
            return Selected;
        }

        public String getValue() {
            return Value;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public void setSelected(boolean Selected) {
            this.Selected = Selected;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

    }

    public class Fields implements Serializable {

        /**
         * The JSON key is Fields again, so the map sits at Data.Fields.Fields; for example
         * {"Data":{"Fields":{"Fields":{"k1":{...}}}}} makes getCategories().get("k1") return that
         * entry, while without this annotation Gson would look for a key named categories and
         * leave the map null.
         */
        @SerializedName("Fields")
        private Map<String, GetSubmitReviewCommentResponse.FieldsData> categories;

        public Map<String, GetSubmitReviewCommentResponse.FieldsData> getCategories() {
            return categories;
        }

        public void setCategories(Map<String, GetSubmitReviewCommentResponse.FieldsData> categories) {
            this.categories = categories;
        }
    }

}
