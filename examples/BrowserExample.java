import com.teamdev.jxbrowser.dom.DOMDocument;
import com.teamdev.jxbrowser.mozilla.*;
import com.teamdev.jxbrowser.mozilla.dom.MozillaDOMElement;
import com.teamdev.jxbrowser.print.*;
import com.teamdev.jxbrowser.safari.SafariCacheStorage;
import com.teamdev.jxbrowser.safari.dom.SafariDOMElement;
import java.io.*;
import java.nio.file.*;
import org.w3c.dom.events.EventTarget;
import standin.gecko.GeckoBrowser;
import standin.webkit.*;

/** Runs each job of the library on the stand-in engines. */
public class BrowserExample {
    public static void main(String[] args) throws Exception {
        String page = Files.readString(Path.of("examples/page.xhtml"));
        PrintStream out = System.out;
        GeckoBrowser gecko = new GeckoBrowser(page);
        MozillaBrowser browser = new MozillaBrowser(gecko);
        DOMDocument document = browser.getDocument();
        // 115,75 lands in the element with id inner; the cast relies on MozillaBrowser giving its
        // document a MozillaDOMFactory, which makes MozillaDOMElements.
        MozillaDOMElement inner = (MozillaDOMElement) document.getElementFromPoint(115, 75);
        out.println("at 115,75: " + inner.getAttribute("id") + "; at 5,5: " + document.getElementFromPoint(5, 5));
        out.println(inner.getLocation() + " absolute " + inner.getAbsoluteLocation());
        out.println(inner.getWidthString() + " x " + inner.getHeightString() + ": " + inner.innerHTML());
        EventTarget div = (EventTarget) gecko.getPage().getElementsByTagName("div").item(0);
        div.addEventListener("click", e -> out.println("div saw a " + e.getType()), false);
        inner.click();
        out.println("active: " + document.getActiveElement().getAttribute("id"));
        // Each call moves one axis and keeps the other, so the offset ends at 9,960 and 115,75 is
        // then looked up on the scrolled page.
        document.scrollVertical(960);
        document.scrollHorizontal(9);
        out.println("scroll " + document.getHorizontalScrollPosition() + "," + document.getVerticalScrollPosition() + " of "
                + document.getScrollWidth() + "x" + document.getScrollHeight() + ", at 115,75: "
                + document.getElementFromPoint(115, 75).getAttribute("id"));

        WebKitPage webKitPage = new WebKitPage(page);
        new SafariDOMElement(webKitPage.getElementById("field"), null).focus();
        out.println("WebKit focused: " + webKitPage.getFocusedElement().getAttribute("id"));
        URLCache.shared().store("/index.html", "<html/>");
        new SafariCacheStorage().clearCache();
        out.println("cached after clearing: " + URLCache.shared().size());

        PrintAdapter listener = new PrintAdapter() {
            public void started(PrintEvent e) { out.println("print started"); }
            public void progressChanged(PrintEvent e) { out.println(e.getCurrentProgress() + "/" + e.getMaxProgress()); }
            public void finished(PrintEvent e) { out.println("print finished"); }
        };
        File printer = File.createTempFile("printer", ".txt");
        printer.deleteOnExit();
        gecko.setPrinter(printer);
        new MozillaPrinting(browser).print(listener);
        out.println("printed: " + Files.readAllLines(printer.toPath()));
    }
}
