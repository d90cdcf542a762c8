/*
 * Holds one prescription's display and reminder fields as a serializable bean that is filled
 * through setters and converted to and from JSON. toJson gives the whole object to a fresh Gson,
 * so every non-transient field goes into the output, including the nested PrescriptionDTO.
 * fromJson parses a string through JsonHelper into a new instance and does not fill the one it is
 * called on. Container quantity is a primitive double, while remaining quantity is kept as text.
 */
package com.calberel.android.application.transferrx.model;

import json.JsonHelper;

import com.google.gson.Gson;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can be written whole in Java-serialized form along with
 * its nested fields.
 */
public class PrescriptionInfo
  implements Serializable
{
  private double containerQuantity;
  private String detailUrl;
  private String drugDosageFormCd;
  private String drugId;
  private String drugName;
  private String imageUrl;
  private String prescriber;
  private PrescriptionDTO prescriptionDTO;
  private String prescriptionNumber;
  private String remainingQuantity;
  private int reminderType;
  private int timeCount;

  /**
   * Returns a newly parsed object and leaves the receiver's own fields untouched, so the caller
   * must use the return value.
   */
  public PrescriptionInfo fromJson(String paramString)
  {
    return JsonHelper.fromJson(PrescriptionInfo.class, paramString);
  }

  public double getContainerQuantity()
  {
    return this.containerQuantity;
  }

  public String getDetailUrl()
  {
    return this.detailUrl;
  }

  public String getDrugDosageFormCd()
  {
    return this.drugDosageFormCd;
  }

  public String getDrugId()
  {
    return this.drugId;
  }

  public String getDrugName()
  {
    return this.drugName;
  }

  public String getImageUrl()
  {
    return this.imageUrl;
  }

  public String getPrescriber()
  {
    return this.prescriber;
  }

  public PrescriptionDTO getPrescriptionDTO()
  {
    return this.prescriptionDTO;
  }

  public String getPrescriptionNumber()
  {
    return this.prescriptionNumber;
  }

  public String getRemainingQuantity()
  {
    return this.remainingQuantity;
  }

  public int getReminderType()
  {
    return this.reminderType;
  }

  public int getTimeCount()
  {
    return this.timeCount;
  }

  /**
   * Takes a boxed Double but stores a primitive, so a null argument throws NullPointerException on
   * unboxing; until this is called the field holds 0.0.
   */
  public void setContainerQuantity(Double paramDouble)
  {
    this.containerQuantity = paramDouble.doubleValue();
  }

  public void setDetailUrl(String paramString)
  {
    this.detailUrl = paramString;
  }

  public void setDrugDosageFormCd(String paramString)
  {
    this.drugDosageFormCd = paramString;
  }

  public void setDrugId(String paramString)
  {
    this.drugId = paramString;
  }

  public void setDrugName(String paramString)
  {
    this.drugName = paramString;
  }

  public void setImageUrl(String paramString)
  {
    this.imageUrl = paramString;
  }

  public void setPrescriber(String paramString)
  {
    this.prescriber = paramString;
  }

  public void setPrescriptionDTO(PrescriptionDTO paramPrescriptionDTO)
  {
    this.prescriptionDTO = paramPrescriptionDTO;
  }

  public void setPrescriptionNumber(String paramString)
  {
    this.prescriptionNumber = paramString;
  }

  public void setRemainingQuantity(String paramString)
  {
    this.remainingQuantity = paramString;
  }

  public void setReminderType(int paramInt)
  {
    this.reminderType = paramInt;
  }

  public void setTimeCount(int paramInt)
  {
    this.timeCount = paramInt;
  }

  /**
   * Uses Gson's default field-based mapping on each call, so field names become JSON keys and null
   * fields are left out of the text.
   */
  public String toJson()
  {
    return new Gson().toJson(this);
  }
}
