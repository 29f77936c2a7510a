// JavaXPCOM stand-in.
package org.mozilla.interfaces;

/**
 * No NS_IDOMDOCUMENT_IID here, unlike JavaXPCOM, so XPCOMManager.queryInterface throws for this
 * type.
 */
public interface nsIDOMDocument extends nsISupports {
    nsIDOMElement getDocumentElement();
}
