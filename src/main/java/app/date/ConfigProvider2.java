/*
 * Keeps one shared configuration provider that callers can replace, while subclasses resolve
 * nodes, records, sets and sources by path. Code reads whichever provider the static field holds
 * at the moment of the call.
 */
package app.date;

import app.ui.widget.MiscHelpers;

public abstract class ConfigProvider2 {

    /**
     * Starts as a default provider, so lookups work before any setInstance call.
     */
    public static ConfigProvider2 instance = new DefaultConfigProvider();

    /**
     * Any argument that is neither a provider nor a String, null included, leaves instance
     * unchanged.
     */
    public static void setInstance(Object config) {
        if (config instanceof ConfigProvider2) {
            instance = (ConfigProvider2) config;
        } else if (config instanceof String) {
            if ((config == null) || (((String) config).length() == 0)
                || Trace.matches((String) config,
                DefaultConfigProvider.defaultKeyword)) {

				/* 空字符串或默认关键字时使用默认配置 */

                instance = new DefaultConfigProvider();
            } else {
                try {
                    // Any exception thrown while building the provider is rethrown as
                    // ParseException2 with code 0xca and the original exception attached.
                    instance = new StringConfigProvider((String) config);
                } catch (Exception ex) {
                    throw new ParseException2(ex, 0xca,
                        MiscHelpers.appendException(new StringBuilder(),
                        StringCipher.decode("", 1720, 39, 24), ex));
                }
            }
        }
    }

    public abstract ConfigNode resolveNode(String path)
        throws LookupException;

    public abstract ConfigRecord resolveRecord(String path)
        throws LookupException;

    public abstract ConfigSet resolveSet(String path)
        throws LookupException;

    public abstract String getSource();

    public abstract ConfigSource loadSource(String source)
        throws LookupException;
}
