/*
 * Holds the drug fields of a drug-info response as plain strings, most of them with getters only.
 * ReminderDrugInfoResponse holds it under the drugDetails key, so Gson fills these fields from
 * JSON keys with the same names. Only the product name, drug id and drug name also have setters.
 */
package com.calberel.android.application.pharmacy.platform.network.response;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java computes one from the class shape;
 * adding or removing fields changes it and breaks reading copies serialized before.
 */
public class DrugDetails implements Serializable {

  private String productName;
  private String drugId;
  private String defaultSig;
  private String defaultSmartSig;
  private String drugColor1Cd;
  private String drugDosageFormCd;
  private String drugName;
  private String drugShapeCd;
  private String drugSide1;
  private String drugSide2;
  private String drugStrength;
  private String drugStrengthUOM;
  private String drugTypeCD;
  private String drugVolume;
  private String drugsingleCombCd;
  private String gpi;
  private String gpiName;
  private String maintDrugInd;
  private String mfgName;
  private String packDescr;
  private String packageSize;
  private String packageSizeUOM;
  private String packageqty;
  private String pillImageURL;
  private String prNdcMfg;
  private String prNdcPkg;
  private String prNdcProd;
  private String productNameAbbr;
  private String routeOfAdminCd;
  private String rxOTCCd;
  private String sigDesc;
  private String simsUPC;

  /**
   * These three setters are the only way to write fields outside deserialization; every other
   * field keeps what the JSON supplied, or null when its key was absent.
   */
  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setDrugId(String drugId) {
    this.drugId = drugId;
  }

  public void setDrugName(String drugName) {
    this.drugName = drugName;
  }

  /**
   * Getters return the stored strings unchanged, with no trimming, parsing or defaults, so callers
   * must handle null for any key the response left out.
   */
  public String getDefaultSmartSig() {
    return defaultSmartSig;
  }

  public String getDrugColor1Cd() {
    return drugColor1Cd;
  }

  public String getDrugDosageFormCd() {
    return drugDosageFormCd;
  }

  public String getDrugId() {
    return drugId;
  }

  public String getDrugName() {
    return drugName;
  }

  public String getDrugShapeCd() {
    return drugShapeCd;
  }

  public String getDrugSide1() {
    return drugSide1;
  }

  public String getDrugSide2() {
    return drugSide2;
  }

  public String getDrugStrength() {
    return drugStrength;
  }

  public String getDrugStrengthUOM() {
    return drugStrengthUOM;
  }

  public String getDrugTypeCD() {
    return drugTypeCD;
  }

  public String getDrugVolume() {
    return drugVolume;
  }

  public String getDrugsingleCombCd() {
    return drugsingleCombCd;
  }

  public String getGpi() {
    return gpi;
  }

  public String getGpiName() {
    return gpiName;
  }

  public String getMaintDrugInd() {
    return maintDrugInd;
  }

  public String getMfgName() {
    return mfgName;
  }

  public String getPackDescr() {
    return packDescr;
  }

  public String getPackageSize() {
    return packageSize;
  }

  public String getPackageSizeUOM() {
    return packageSizeUOM;
  }

  public String getPackageqty() {
    return packageqty;
  }

  public String getPillImageURL() {
    return pillImageURL;
  }

  public String getPrNdcMfg() {
    return prNdcMfg;
  }

  public String getPrNdcPkg() {
    return prNdcPkg;
  }

  public String getPrNdcProd() {
    return prNdcProd;
  }

  public String getProductName() {
    return productName;
  }

  public String getProductNameAbbr() {
    return productNameAbbr;
  }

  public String getRouteOfAdminCd() {
    return routeOfAdminCd;
  }

  public String getRxOTCCd() {
    return rxOTCCd;
  }

  public String getSigDesc() {
    return sigDesc;
  }

  public String getSimsUPC() {
    return simsUPC;
  }

  public String getDefaultSig() {
    return defaultSig;
  }
}
