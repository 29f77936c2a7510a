// JavaXPCOM stand-in.
package org.mozilla.interfaces;

/**
 * Extends nsIDOMEvent directly here; JavaXPCOM's extends nsIDOMUIEvent.
 */
public interface nsIDOMMouseEvent extends nsIDOMEvent {
    String NS_IDOMMOUSEEVENT_IID = "{nsIDOMMouseEvent}";

    void initMouseEvent(String type, boolean canBubble, boolean cancelable, nsIDOMAbstractView view,
            int detail, int screenX, int screenY, int clientX, int clientY, boolean ctrlKey,
            boolean altKey, boolean shiftKey, boolean metaKey, int button, nsIDOMEventTarget relatedTarget);
}
