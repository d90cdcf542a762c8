/*
 * Holds one promotion's text, links, codes and scheduling values as mutable strings that are
 * filled through setters and read back through getters. It implements Serializable and has only
 * String fields, so default Java serialization carries its whole state.
 */
package com.calberel.android.application.momentummap.model;

import java.io.Serializable;

public class PromoSpot implements Serializable {
   /**
    * Every field starts as an empty string, so a getter returns "" rather than null for any value
    * that was never set.
    */
   private String descText = "";
   private String headerText = "";
   private String headline = "";
   private String link = "";
   private String promoId = "";
   private String promoLogin = "";
   private String promosCode = "";
   /**
    * Display order is kept as text, so anything that sorts promotions by it has to parse or
    * compare the string itself.
    */
   private String promosDisplayOrder = "";
   /**
    * Start and expiration times are raw strings with no parsing or validation here; their format
    * is whatever the setter was given.
    */
   private String promosExpirationDateTime = "";
   private String promosHeadline = "";
   private String promosLink = "";
   /**
    * The returning-user and show-header flags are also strings rather than booleans, so callers
    * decide which text counts as true.
    */
   private String promosReturningUser = "";
   private String promosRouteNodeName = "";
   private String promosServiceType = "";
   private String promosShortdesc = "";
   private String promosShowHeadere = "";
   private String promosStartDateTime = "";
   private String promosType = "";
   /**
    * shortdesc and promosShortdesc, like headline and promosHeadline or link and promosLink, are
    * independent fields; setting one leaves its counterpart unchanged.
    */
   private String shortdesc = "";

   /**
    * Getters return the stored reference directly, and because strings are immutable, callers
    * cannot change this object through them.
    */
   public String getDescText() {
      return this.descText;
   }

   public String getHeaderText() {
      return this.headerText;
   }

   public String getHeadline() {
      return this.headline;
   }

   public String getLink() {
      return this.link;
   }

   public String getPromoId() {
      return this.promoId;
   }

   public String getPromoLogin() {
      return this.promoLogin;
   }

   public String getPromosCode() {
      return this.promosCode;
   }

   public String getPromosDisplayOrder() {
      return this.promosDisplayOrder;
   }

   public String getPromosExpirationDateTime() {
      return this.promosExpirationDateTime;
   }

   public String getPromosHeadline() {
      return this.promosHeadline;
   }

   public String getPromosLink() {
      return this.promosLink;
   }

   public String getPromosReturningUser() {
      return this.promosReturningUser;
   }

   public String getPromosRouteNodeName() {
      return this.promosRouteNodeName;
   }

   public String getPromosServiceType() {
      return this.promosServiceType;
   }

   public String getPromosShortdesc() {
      return this.promosShortdesc;
   }

   public String getPromosShowHeadere() {
      return this.promosShowHeadere;
   }

   public String getPromosStartDateTime() {
      return this.promosStartDateTime;
   }

   public String getPromosType() {
      return this.promosType;
   }

   public String getShortdesc() {
      return this.shortdesc;
   }

   /**
    * Setters store the argument as given, with no null or format check, so passing null replaces
    * the empty-string default and the matching getter then returns null.
    */
   public void setDescText(String descText) {
      this.descText = descText;
   }

   public void setHeaderText(String headerText) {
      this.headerText = headerText;
   }

   public void setHeadline(String headline) {
      this.headline = headline;
   }

   public void setLink(String link) {
      this.link = link;
   }

   public void setPromoId(String promoId) {
      this.promoId = promoId;
   }

   public void setPromoLogin(String promoLogin) {
      this.promoLogin = promoLogin;
   }

   public void setPromosCode(String promosCode) {
      this.promosCode = promosCode;
   }

   public void setPromosDisplayOrder(String promosDisplayOrder) {
      this.promosDisplayOrder = promosDisplayOrder;
   }

   public void setPromosExpirationDateTime(String promosExpirationDateTime) {
      this.promosExpirationDateTime = promosExpirationDateTime;
   }

   public void setPromosHeadline(String promosHeadline) {
      this.promosHeadline = promosHeadline;
   }

   public void setPromosLink(String promosLink) {
      this.promosLink = promosLink;
   }

   public void setPromosReturningUser(String promosReturningUser) {
      this.promosReturningUser = promosReturningUser;
   }

   public void setPromosRouteNodeName(String promosRouteNodeName) {
      this.promosRouteNodeName = promosRouteNodeName;
   }

   public void setPromosServiceType(String promosServiceType) {
      this.promosServiceType = promosServiceType;
   }

   public void setPromosShortdesc(String promosShortdesc) {
      this.promosShortdesc = promosShortdesc;
   }

   public void setPromosShowHeadere(String promosShowHeadere) {
      this.promosShowHeadere = promosShowHeadere;
   }

   public void setPromosStartDateTime(String promosStartDateTime) {
      this.promosStartDateTime = promosStartDateTime;
   }

   public void setPromosType(String promosType) {
      this.promosType = promosType;
   }

   public void setShortdesc(String shortdesc) {
      this.shortdesc = shortdesc;
   }
}
