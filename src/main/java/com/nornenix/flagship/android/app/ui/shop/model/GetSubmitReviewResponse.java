/*
 * Holds a JSON response decoded by Gson, with the same layout as GetSubmitReviewCommentResponse:
 * status values at the top level and a Data object beside them. Data holds Fields, whose map of
 * FieldsData is keyed by string, and each FieldsData may list its Options. A definition is reached
 * through getData().getFields().getCategories().get(key), and any link in that chain is null when
 * its key was missing from the JSON.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * All nested types implement Serializable as well, because serializing an instance fails on any
 * non-null referenced object that is not serializable.
 */
public class GetSubmitReviewResponse implements Serializable {
    private String AuthorSubmissionToken;
    private Data Data;
    /**
     * Mapped as a single String, so the JSON value must be a string or null; an array or object
     * here makes Gson throw during parsing.
     */
    private String Errors;
    private List<Form> Form;
    private FormErrors FormErrors;
    /**
     * Defaults to false when the key is absent, so a missing flag looks like a response with no
     * errors.
     */
    private boolean HasErrors;
    private Review Review;
    private String SubmissionId;
    /**
     * Left at 0 when the JSON lacks the key, which reads the same as a real value of 0.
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
     * No fields are declared, so Gson skips the content under this key and the object keeps
     * nothing; Form, Groups and Review are the same and need fields before any of their data can
     * be read.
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
     * A non-static inner class, so each instance has a hidden link to an enclosing response that
     * Java serialization writes along with it.
     */
    public class Data implements Serializable {

        /**
         * Public while the other fields are private, so it can be changed without the setter.
         */
        public Fields Fields;
        /**
         * Separate from the map held by Fields, and nothing here keeps the two in step, so a key
         * from this list may find no map entry.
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
     * Static, so it can be created without an enclosing response and serializes without one.
     */
    public static class FieldsData implements Serializable {

        private String Default;
        private String Id;
        private String Label;
        /**
         * Held as strings, so parsing to a number, and dealing with null or non-numeric text,
         * falls to the caller.
         */
        private String MaxLength;
        private String MinLength;
        private List<Options> Options;
        /**
         * Stays false when the key is absent.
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
     * A single choice of a field; Selected is false whenever its key is missing.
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
         * Reads the map from a key also named Fields, giving the path Data.Fields.Fields; for
         * example {"Data":{"Fields":{"Fields":{"k1":{...}}}}} puts that entry under
         * getCategories().get("k1"), and without the annotation Gson would expect the key
         * categories.
         */
        @SerializedName("Fields")
        private Map<String, GetSubmitReviewResponse.FieldsData> categories;

        public Map<String, GetSubmitReviewResponse.FieldsData> getCategories() {
            return categories;
        }

        public void setCategories(Map<String, GetSubmitReviewResponse.FieldsData> categories) {
            this.categories = categories;
        }
    }

}
