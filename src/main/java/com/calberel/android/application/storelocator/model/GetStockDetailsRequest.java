/*
 * Wraps one GetStockInput under the "Input" key and turns itself into a JSON string with Gson.
 */
package com.calberel.android.application.storelocator.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetStockDetailsRequest
  implements Serializable
{
  @SerializedName("Input")
  private GetStockInput input;

  public GetStockInput getInput()
  {
    return this.input;
  }

  public void setInput(GetStockInput input)
  {
    this.input = input;
  }

  public String toJson()
  {
    // With default Gson settings a null input is left out, which gives an empty JSON object.
    Gson gson = new Gson();
    return gson.toJson(this);
  }
}
