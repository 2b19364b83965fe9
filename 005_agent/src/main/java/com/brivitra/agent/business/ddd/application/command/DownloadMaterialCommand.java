package com.brivitra.agent.business.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks for the download address of a stored file.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DownloadMaterialCommand {
    private String name;
}
