// Stand-in for the ad SDK's privacy-sheet parameters, named only as an argument type.
package io.bidmachine.rendering.model;

public class PrivacySheetParams {}
