package com.teamdev.jxbrowser;

import static org.junit.Assert.*;

import com.teamdev.jxbrowser.dom.DOMDocument;
import com.teamdev.jxbrowser.mozilla.*;
import com.teamdev.jxbrowser.mozilla.dom.*;
import com.teamdev.jxbrowser.print.*;
import com.teamdev.jxbrowser.safari.SafariCacheStorage;
import com.teamdev.jxbrowser.safari.dom.SafariDOMElement;

import java.awt.Point;
import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.events.*;
import standin.gecko.GeckoBrowser;
import standin.webkit.*;

public class BrowserTest {
    private final String page = Files.readString(Path.of("examples/page.xhtml"));
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final GeckoBrowser gecko = new GeckoBrowser(page);
    private final MozillaBrowser browser = new MozillaBrowser(gecko);
    private final DOMDocument document = browser.getDocument();
    private final MozillaDOMElement inner = (MozillaDOMElement) document.getElementFromPoint(115, 75);

    /**
     * Empty, but must declare IOException because the page field's initializer reads a file.
     */
    public BrowserTest() throws IOException {
    }

    @Test
    public void scrollsOneAxisKeepingTheOther() {
        document.scrollVertical(1000);
        document.scrollHorizontal(5);
        assertEquals(1000, document.getVerticalScrollPosition());
        document.scrollVertical(7);
        assertEquals(5, document.getHorizontalScrollPosition());
        // 400 by 1200 are the largest left plus width and top plus height over the page's boxes.
        assertEquals(400, document.getScrollWidth());
        assertEquals(1200, document.getScrollHeight());
        // Its factory holds a plain Browser, not a MozillaBrowser, and reading the scroll position
        // is expected to fail with ClassCastException.
        MozillaDOMDocument other = new MozillaDOMDocument(null, new MozillaDOMFactory(new Browser() { }));
        assertThrows(ClassCastException.class, other::getVerticalScrollPosition);
    }

    @Test
    public void findsElementsAtAPointAndInFocus() {
        assertEquals("inner", inner.getAttribute("id"));
        assertNull(document.getElementFromPoint(5, 5));
        assertEquals("field", document.getActiveElement().getAttribute("id"));
    }

    @Test
    public void readsAnElementsLayoutAndMarkup() {
        assertEquals(new Point(10, 20), inner.getLocation());
        // getLocation is the offset from the offset parent, 10,20; the absolute one adds the
        // ancestors' 100,50 for 110,70.
        assertEquals(new Point(110, 70), inner.getAbsoluteLocation());
        assertEquals("80", inner.getWidthString());
        assertEquals("40", inner.getHeightString());
        assertEquals("Hi <b>there</b>", inner.innerHTML());
    }

    @Test
    public void clickReachesTheParentBeforeReturning() {
        List<Event> seen = new ArrayList<>();
        ((EventTarget) gecko.getPage().getElementsByTagName("div").item(0)).addEventListener("click", seen::add, false);
        inner.click();
        assertTrue(seen.get(0).getBubbles() && seen.get(0).getCancelable());
    }

    @Test
    public void withoutNativePeerAnswersEmpty() {
        // A null peer must give empty answers instead of throwing: no element, 0,0, empty markup
        // and a click that does nothing.
        MozillaDOMFactory factory = new MozillaDOMFactory(browser);
        assertNull(new MozillaDOMDocument(null, factory).getElementFromPoint(115, 75));
        MozillaDOMElement element = new MozillaDOMElement(null, factory);
        assertEquals(new Point(), element.getAbsoluteLocation());
        assertEquals("", element.innerHTML());
        element.click();
    }

    @Test
    public void focusesOnlyAWebKitElement() {
        WebKitPage webKitPage = new WebKitPage(page);
        new SafariDOMElement(webKitPage.getElementById("field"), null).focus();
        assertEquals("field", webKitPage.getFocusedElement().getAttribute("id"));
        // inner is a Gecko element, so focusing it through SafariDOMElement is expected to throw
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new SafariDOMElement(inner, null).focus());
    }

    @Test
    public void clearsTheWebKitCache() {
        URLCache.shared().store("/index.html", "<html/>");
        new SafariCacheStorage().clearCache();
        assertEquals(0, URLCache.shared().size());
    }

    @Test
    public void printsThePageLineByLineOrCancels() throws Exception {
        List<String> events = new ArrayList<>();
        PrintListener recorder = new PrintListener() {
            public void started(PrintEvent event) { events.add(event.getSource() == browser ? "started" : "other"); }
            public void finished(PrintEvent event) { events.add("finished"); }
            public void progressChanged(PrintEvent event) { events.add(event.getCurrentProgress() + "/" + event.getMaxProgress()); }
            public void canceled(PrintEvent event) { events.add("canceled"); }
        };
        // No printer yet, so this first job records started then canceled.
        new MozillaPrinting(browser).print(recorder);
        File printer = folder.newFile();
        gecko.setPrinter(printer);
        new MozillaPrinting(browser).print();
        assertEquals(List.of("Hi there", "Far"), Files.readAllLines(printer.toPath()));
        // The no-argument print above recorded nothing, so this job adds started, 1/2, 2/2 and
        // finished after the first two entries.
        new MozillaPrinting(browser).print(recorder);
        assertEquals("[started, canceled, started, 1/2, 2/2, finished]", events.toString());
    }
}
