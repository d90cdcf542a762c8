/*
 * Holds JavaScript that is injected into the survey page to report the size of its dialog to the
 * app. The script finds the first element with role dialog, reads its bounding box and posts the
 * box as a JSON string to the bridge object registered under SurveyJavascriptBridge.BRIDGE_NAME.
 * It posts once the DOM is ready, then again on every DOM mutation and window resize.
 */
package com.solraren.android.survey.bridge

internal object SurveyFrameScript {
    /**
     * The code runs inside an immediately invoked function, so its helpers stay out of the page's
     * global scope. If no dialog exists, nothing is posted. If neither body nor documentElement
     * exists yet, startObserver retries every 100 ms. Because the observer watches child, subtree
     * and attribute changes, one layout change may post several identical rects.
     */
    const val CONTENT_SCRIPT = """
        (function() {
        function getContentRect() {
            let dialog = document.querySelector('div[role="dialog"]');
            if (!dialog) return null;
            let rect = dialog.getBoundingClientRect();

            let fullWidth = Math.max(document.documentElement.scrollWidth, rect.width);
            let fullHeight = Math.max(document.documentElement.scrollHeight, rect.height);

            return {
                x: rect.left,
                y: rect.top,
                width: rect.width,
                height: rect.height
            };
        }

        function sendFrameUpdate() {
            let rect = getContentRect();
            if (rect) {
                window.CSSurveysJavascriptBridge.postMessage(JSON.stringify(rect));
            }
        }

        function startObserver() {
            let target = document.body || document.documentElement;
            if (!target) {
                setTimeout(startObserver, 100);
                return;
            }

            let observer = new MutationObserver(() => {
                sendFrameUpdate();
            });

            observer.observe(target, { childList: true, subtree: true, attributes: true });
        }

        if (document.readyState === "loading") {
            document.addEventListener("DOMContentLoaded", () => {
                sendFrameUpdate();
                startObserver();
            });
        } else {
            sendFrameUpdate();
            startObserver();
        }

        window.addEventListener("resize", () => {
            sendFrameUpdate();
        });
    })();
"""
}
