package me.id.mobile.model.service.response;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * This model represent a single Key Handle response
 */
@NoArgsConstructor
@Data
public class KeyHandleResponse {
    private String version;
    private String handle;
}
