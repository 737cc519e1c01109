/*
 * Each constant's name is used in code, while getApiKey gives the wire string, for example
 * OsVersion gives "os_version". MandatoryParams is a single enum. OptionalParams only groups the
 * Build, Device, Firmware and Runtime enums, and like ParamsKeys it has a private constructor so
 * it is never instantiated.
 */
package com.calbeza.logging.builder;

/**
 * The field names of a log entry sent to the logging service, grouped as the log formatter reads
 * them.
 */
public final class ParamsKeys {
    private ParamsKeys() {
    }

    public enum MandatoryParams {
        /**
         * Editing a string here changes the key the service receives; renaming a constant does
         * not.
         */
        OsVersion("os_version"),
        SessionToken("session_token"),
        LogTrigger("log_trigger"),
        Stacktrace("stacktrace"),
        AdditionalData("additional_data");

        private final String apiKey;

        MandatoryParams(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getApiKey() {
            return apiKey;
        }
    }

    public static final class OptionalParams {
        private OptionalParams() {
        }

        public enum Build {
            /**
             * Keys are distinct across all five enums, so fields from different groups can share
             * one flat map without overwriting each other.
             */
            AppId("app_id"),
            Type("build_type"),
            Platform("platform"),
            VersionCode("version_code");

            private final String apiKey;

            Build(String apiKey) {
                this.apiKey = apiKey;
            }

            public String getApiKey() {
                return apiKey;
            }
        }

        public enum Device {
            Name("device_name"),
            Model("device_model"),
            Brand("device_brand"),
            Id("device_id"),
            Product("device_product"),
            Locale("device_locale");

            private final String apiKey;

            Device(String apiKey) {
                this.apiKey = apiKey;
            }

            public String getApiKey() {
                return apiKey;
            }
        }

        public enum Firmware {
            Sdk("firmware_sdk"),
            Release("firmware_release"),
            Incremental("firmware_incremental");

            private final String apiKey;

            Firmware(String apiKey) {
                this.apiKey = apiKey;
            }

            public String getApiKey() {
                return apiKey;
            }
        }

        public enum Runtime {
            MemoryFree("memory_free"),
            MemoryTotal("memory_total"),
            MemoryMax("memory_max"),
            Uptime("uptime");

            private final String apiKey;

            Runtime(String apiKey) {
                this.apiKey = apiKey;
            }

            public String getApiKey() {
                return apiKey;
            }
        }
    }
}
