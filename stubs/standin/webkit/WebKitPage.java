// Stand-in for a WebKit page: the JDK's XML DOM, with elements as focusable DOMHTMLElements.
package standin.webkit;

import com.teamdev.jxbrowser.webkit.webkit.DOMHTMLElement;

import java.lang.reflect.Proxy;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import standin.gecko.GeckoBrowser;

public class WebKitPage {
    private final Document page;
    private DOMHTMLElement focusedElement;

    public WebKitPage(String xhtml) {
        page = GeckoBrowser.parse(xhtml);
    }

    public DOMHTMLElement getFocusedElement() { return focusedElement; }

    public DOMHTMLElement getElementById(String id) {
        NodeList elements = page.getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            final Element element = (Element) elements.item(i);
            if (id.equals(element.getAttribute("id"))) {
                return (DOMHTMLElement) Proxy.newProxyInstance(WebKitPage.class.getClassLoader(),
                        new Class<?>[] {DOMHTMLElement.class}, (proxy, method, args) -> {
                            if (!method.getName().equals("focus")) {
                                return method.invoke(element, args);
                            }
                            // Any matched element becomes focused in this stub, unlike a browser,
                            // where focus() does nothing on an unfocusable element such as a plain
                            // div.
                            focusedElement = (DOMHTMLElement) proxy;
                            return null;
                        });
            }
        }
        return null;
    }
}
