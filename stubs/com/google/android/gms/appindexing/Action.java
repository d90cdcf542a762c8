// Stand-in for Google App Indexing (com.google.android.gms:play-services-appindexing, not served by the registries this build
// uses): the screens report the page the user views; nothing is sent to Google, the viewed actions are only kept.
package com.google.android.gms.appindexing;

/** What the user does with a page (a schema.org action type), the page and the action's status. */
public final class Action {
    public final String type;
    public final Thing object;
    public final String actionStatus;

    Action(String type, Thing object, String actionStatus) {
        this.type = type;
        this.object = object;
        this.actionStatus = actionStatus;
    }

    public static final class Builder {
        private final String type;
        private Thing object;
        private String actionStatus;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            this.actionStatus = actionStatus;
            return this;
        }

        public Action build() {
            return new Action(type, object, actionStatus);
        }
    }
}
