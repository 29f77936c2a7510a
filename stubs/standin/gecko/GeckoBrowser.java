// Stand-in for Gecko: browser, window and view over the JDK's XML DOM. An element's box is its
// style's left, top, width and height px in its offset parent, the nearest ancestor with a style.
package standin.gecko;

import java.io.*;
import java.nio.file.Files;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;

import org.mozilla.interfaces.*;
import org.w3c.dom.*;
import org.w3c.dom.events.*;
import org.w3c.dom.ls.*;
import org.xml.sax.InputSource;

// Each object answers a query for each stub interface it implements; the stub IIDs are "{name}".
abstract class GeckoObject implements nsISupports {
    public nsISupports queryInterface(String iid) {
        try {
            return Class.forName("org.mozilla.interfaces." + iid.replaceAll("[{}]", "")).isInstance(this) ? this : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

public class GeckoBrowser extends GeckoObject implements nsIWebBrowser, nsIDOMWindow, nsIDOMAbstractView,
        nsIInterfaceRequestor, nsIWebBrowserPrint {
    private final Document page;
    private int scrollX;
    private int scrollY;
    private File printer;

    public GeckoBrowser(String xhtml) { page = parse(xhtml); }

    public static Document parse(String xhtml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xhtml)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Document getPage() { return page; }

    public void setPrinter(File printer) { this.printer = printer; }

    public nsISupports getInterface(String iid) { return queryInterface(iid); }

    public nsIDOMWindow getContentDOMWindow() { return this; }

    public int getScrollX() { return scrollX; }

    public int getScrollY() { return scrollY; }

    /**
     * Stores any offsets, negative or past the page, unlike Gecko, which clamps scrolling to the
     * scrollable range.
     */
    public void scrollTo(int xScroll, int yScroll) {
        scrollX = xScroll;
        scrollY = yScroll;
    }

    public nsIDOMDocument getDocument() { return new GeckoDocument(); }

    // Writes the body's text lines to the printer file, reporting progress after each.
    public void print(nsIPrintSettings printSettings, nsIWebProgressListener listener) {
        // printSettings is ignored here, where Gecko uses them for the job.
        listener.onStateChange(null, null, nsIWebProgressListener.STATE_START, 0);
        long status = 0x80004005L; // NS_ERROR_FAILURE
        if (printer != null) {
            String[] lines = elements("body")[0].getTextContent().trim().split("\\s*\n\\s*");
            try (Writer out = Files.newBufferedWriter(printer.toPath())) {
                for (int i = 0; i < lines.length; i++) {
                    out.write(lines[i] + "\n");
                    listener.onProgressChange(null, null, i + 1, lines.length, i + 1, lines.length);
                }
                status = 0;
            } catch (IOException e) {
                // The print fails.
            }
        }
        listener.onStateChange(null, null, nsIWebProgressListener.STATE_STOP, status);
    }

    private Element[] elements(String tagName) {
        NodeList list = page.getElementsByTagName(tagName);
        return IntStream.range(0, list.getLength()).mapToObj(i -> (Element) list.item(i)).toArray(Element[]::new);
    }

    private class GeckoDocument extends GeckoObject implements nsIDOMDocument, nsIDOMNSDocument, nsIDOMDocumentEvent, nsIDOMDocumentView {
        /**
         * Of overlapping boxes the last in document order wins, and a point over none gives null;
         * Gecko hit-tests in painted order and gives at least the root for a point inside the
         * view.
         */
        public nsIDOMElement elementFromPoint(int x, int y) {
            GeckoElement found = null;
            for (Element element : elements("*")) {
                GeckoElement box = new GeckoElement(element);
                int left = x + scrollX - box.origin("left");
                int top = y + scrollY - box.origin("top");
                if (left >= 0 && top >= 0 && left < box.css("width") && top < box.css("height")) {
                    found = box;
                }
            }
            return found;
        }

        public nsIDOMElement getDocumentElement() { return new GeckoElement(page.getDocumentElement()); }

        /**
         * The first element with an autofocus attribute, else the body, stands in for Gecko's
         * tracked focus, so focusing or clicking never changes the answer.
         */
        public nsIDOMElement getActiveElement() {
            for (Element element : elements("*")) {
                if (element.hasAttribute("autofocus")) {
                    return new GeckoElement(element);
                }
            }
            return new GeckoElement(elements("body")[0]);
        }

        /**
         * eventType is ignored and a plain Events event is made, where Gecko gives the event type
         * asked for.
         */
        public nsIDOMEvent createEvent(String eventType) { return new GeckoEvent(((DocumentEvent) page).createEvent("Events")); }

        public nsIDOMAbstractView getDefaultView() { return GeckoBrowser.this; }
    }

    private class GeckoElement extends GeckoObject implements nsIDOMElement, nsIDOMNSHTMLElement, nsIDOMEventTarget {
        private final Element element;

        GeckoElement(Element element) { this.element = element; }

        int css(String property) {
            Matcher matcher = Pattern.compile("(^|;)\\s*" + property + "\\s*:\\s*(-?\\d+)px").matcher(element.getAttribute("style"));
            return matcher.find() ? Integer.parseInt(matcher.group(2)) : 0;
        }

        int origin(String edge) { return css(edge) + (getOffsetParent() == null ? 0 : getOffsetParent().origin(edge)); }

        // Asked of the root only: the page's extent.
        public int getScrollWidth() { return extent("left", "width"); }

        public int getScrollHeight() { return extent("top", "height"); }

        int extent(String edge, String size) {
            return Stream.of(elements("*")).map(GeckoElement::new).mapToInt(box -> box.origin(edge) + box.css(size)).max().getAsInt();
        }

        public String getAttribute(String name) { return element.getAttribute(name); }

        public nsIDOMDocument getOwnerDocument() { return new GeckoDocument(); }

        public int getOffsetLeft() { return css("left"); }

        public int getOffsetTop() { return css("top"); }

        public GeckoElement getOffsetParent() {
            for (Node node = element.getParentNode(); node instanceof Element; node = node.getParentNode()) {
                if (((Element) node).hasAttribute("style")) {
                    return new GeckoElement((Element) node);
                }
            }
            return null;
        }

        public String getInnerHTML() {
            LSSerializer serializer = ((DOMImplementationLS) page.getImplementation()).createLSSerializer();
            serializer.getDomConfig().setParameter("xml-declaration", false);
            StringBuilder html = new StringBuilder();
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                html.append(serializer.writeToString(child));
            }
            return html.toString();
        }

        public boolean dispatchEvent(nsIDOMEvent event) { return ((EventTarget) element).dispatchEvent(((GeckoEvent) event).event); }
    }

    private static class GeckoEvent extends GeckoObject implements nsIDOMMouseEvent {
        private final Event event;

        GeckoEvent(Event event) { this.event = event; }

        public void initMouseEvent(String type, boolean canBubble, boolean cancelable, nsIDOMAbstractView view,
                int detail, int screenX, int screenY, int clientX, int clientY, boolean ctrlKey,
                boolean altKey, boolean shiftKey, boolean metaKey, int button, nsIDOMEventTarget relatedTarget) {
            // Only type, bubbling and cancelable are kept; Gecko also stores the view,
            // coordinates, keys and button.
            event.initEvent(type, canBubble, cancelable);
        }
    }
}
