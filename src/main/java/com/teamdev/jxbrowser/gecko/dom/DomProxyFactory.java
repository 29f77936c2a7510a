package com.teamdev.jxbrowser.gecko.dom;

import com.teamdev.jxbrowser.gecko.xpcom.XPCOM;
import com.teamdev.jxbrowser.gecko.xpcom.XPCOMManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.mozilla.interfaces.nsIDOMDocument;
import org.mozilla.interfaces.nsISupports;
import org.w3c.dom.html.HTMLDocument;
import org.w3c.dom.html.HTMLElement;

/**
 * Makes W3C DOM objects over Gecko's native DOM objects.
 */
public final class DomProxyFactory {
  /**
   * A W3C DOM object backed by a native XPCOM object.
   */
  public interface DomProxy {
    nsISupports getImplementingEntity();
  }

  /**
   * Returns a DomProxy, an HTMLDocument for an nsIDOMDocument, else an HTMLElement. A call of W3C
   * interface X runs on the XPCOM thread as the method of its name and argument count in nsIDOMX.
   */
  public static Object createDomObjectProxy(final nsISupports entity) {
    Class<?> type = entity instanceof nsIDOMDocument ? HTMLDocument.class : HTMLElement.class;
    return Proxy.newProxyInstance(DomProxyFactory.class.getClassLoader(), new Class<?>[] {DomProxy.class, type},
            (proxy, method, args) -> {
              if (method.getDeclaringClass() == DomProxy.class) {
                return entity;
              }
              final Object[] result = new Object[1];
              XPCOM.invokeAndWait(new Runnable() {
                public void run() {
                  try {
                    Class<?> nativeType = Class.forName("org.mozilla.interfaces.nsIDOM"
                            + method.getDeclaringClass().getSimpleName());
                    for (Method nativeMethod : nativeType.getMethods()) {
                      if (nativeMethod.getName().equals(method.getName())
                              && nativeMethod.getParameterCount() == method.getParameterCount()) {
                        result[0] = nativeMethod.invoke(XPCOMManager.getInstance().queryInterface(entity, nativeType), args);
                        return;
                      }
                    }
                  } catch (InvocationTargetException e) {
                    throw (RuntimeException) e.getCause();
                  } catch (ReflectiveOperationException e) {
                    // No such native interface: unsupported.
                  }
                  throw new UnsupportedOperationException(method.toString());
                }
              });
              return result[0] instanceof nsISupports ? createDomObjectProxy((nsISupports) result[0]) : result[0];
            });
  }
}
