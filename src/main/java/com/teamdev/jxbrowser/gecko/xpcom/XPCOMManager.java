package com.teamdev.jxbrowser.gecko.xpcom;

import org.mozilla.interfaces.nsISupports;

/**
 * Queries XPCOM objects for their interfaces.
 */
public final class XPCOMManager {
  private static final XPCOMManager instance = new XPCOMManager();

  public static XPCOMManager getInstance() {
    return instance;
  }

  /**
   * Queries the object for the type by its IID constant: nsIDOMElement has NS_IDOMELEMENT_IID.
   */
  public nsISupports queryInterface(nsISupports object, Class<?> type) {
    String field = "NS_" + type.getSimpleName().substring(2).toUpperCase() + "_IID";
    try {
      return object.queryInterface((String) type.getField(field).get(null));
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
