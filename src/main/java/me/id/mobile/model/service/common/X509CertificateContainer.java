/*
 * Pairs an X.509 certificate with the device id, read from DeviceHelper when each instance is
 * created.
 */
package me.id.mobile.model.service.common;

import java.beans.ConstructorProperties;
import java.security.cert.X509Certificate;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import me.id.mobile.helper.DeviceHelper;

@AllArgsConstructor(onConstructor = @__(@ConstructorProperties("certificate")))
@EqualsAndHashCode
@ToString
@Getter
public class X509CertificateContainer {

    // Because this final field has an initializer, the generated constructor takes only the
    // certificate.
    private final String uuid = DeviceHelper.getDeviceId();
    private final X509Certificate certificate;

}
