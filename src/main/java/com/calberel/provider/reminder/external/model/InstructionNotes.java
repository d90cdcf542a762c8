package com.calberel.provider.reminder.external.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A reminder's note: the chosen instructions (such as "with food") and the free text added to
 * them, stored as JSON in the reminder's note column.
 */
public class InstructionNotes implements Serializable {
    private List<String> instructions = new ArrayList<>();
    private String additionalNotes;

    /** A null or empty note gives null. */
    public static InstructionNotes fromJson(String json) {
        return new Gson().fromJson(json, InstructionNotes.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public List<String> getInstructions() {
        return this.instructions;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

    public String getAdditionalNotes() {
        return this.additionalNotes;
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }
}
