// Stand-in for the Douyin OpenSDK's config (com.bytedance.sdk.open), which no registry here serves, under the name
// the app's Douyin login gives it: the app's client key.
package unnamed

class ClientKeyProvider(val clientKey: String)
