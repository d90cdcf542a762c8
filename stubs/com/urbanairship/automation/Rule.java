/*
 * Stand-in for the schedule rule types of the Airship messaging SDK, which no registry serves:
 * the rule kinds and the time zone kinds with the values that their JSON carries.
 */
package com.urbanairship.automation;

public final class Rule {

    private Rule() {
    }

    public enum Type {
        DAILY("daily"),
        WEEKLY("weekly"),
        MONTHLY("monthly");

        private final String jsonValue;

        Type(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        public String getJsonValue() {
            return jsonValue;
        }
    }

    public static final class TimeZone {

        private TimeZone() {
        }

        public enum Type {
            UTC("utc"),
            LOCAL("local"),
            IDENTIFIER("identifier");

            private final String jsonValue;

            Type(String jsonValue) {
                this.jsonValue = jsonValue;
            }

            public String getJsonValue() {
                return jsonValue;
            }
        }

        /** What a rule does when none of its time zone identifiers is known. */
        public enum FailureMode {
            ERROR("error"),
            SKIP("skip");

            private final String jsonValue;

            FailureMode(String jsonValue) {
                this.jsonValue = jsonValue;
            }

            public String getJsonValue() {
                return jsonValue;
            }
        }
    }
}
