import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec plugin) before compiling: Android libraries come as AARs, which Maven
 * cannot put on a class path, and there is no Gradle to compile resources. So this:
 * 1. unzips every AAR that copy-dependencies placed under target/aar/copies (without jni/);
 * 2. rewrites two aapt2-only spellings in the AARs' values XML that Debian's aapt 1 rejects;
 * 3. unzips each AAR's classes.jar and libs/*.jar into target/classes (on every class path);
 * 4. runs aapt on the app's res plus every AAR's res, writing R.java for the app package, each AAR
 *    package and the extra packages named by -DextraPackages, and target/resources.ap_;
 * 5. writes the properties file from which Robolectric loads the manifest and resources.
 */
public class AndroidPrep {
    static final Pattern ID_ITEM = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR_1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    static final Pattern ANDROID_ATTR_2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest[^>]*?package=\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        Path base = Path.of(System.getProperty("basedir", "."));
        Path build = base.resolve(System.getProperty("buildDir", "target"));
        Path copies = build.resolve("aar/copies");
        Path unpacked = build.resolve("aar/unpacked");
        Path classes = build.resolve("classes");
        Files.createDirectories(classes);

        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(copies)) {
            try (Stream<Path> s = Files.walk(copies)) {
                s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
            }
        }
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            Path dir = unpacked.resolve(copies.relativize(aar).getParent());
            Path stamp = dir.resolve(".unpacked");
            if (!Files.exists(stamp)) {
                unzip(aar, dir, name -> !name.startsWith("jni/"));
                fixValues(dir.resolve("res"));
                Files.writeString(stamp, "");
            }
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzip(jar, classes, AndroidPrep::keepClassEntry);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path lib : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                        unzip(lib, classes, AndroidPrep::keepClassEntry);
                    }
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = MANIFEST_PACKAGE.matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        String rPackage = System.getProperty("rPackage");
        for (String extra : System.getProperty("extraPackages", "").split("[:,\\s]+")) {
            if (!extra.isEmpty()) packages.add(extra);
        }
        packages.remove(rPackage);
        // A package whose R the sources already hold keeps that one.
        packages.removeIf(p -> Files.exists(base.resolve("src/main/java/" + p.replace('.', '/') + "/R.java")));

        Path gen = build.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        Path manifest = base.resolve(System.getProperty("manifest", "src/main/AndroidManifest.xml"));
        Path apk = build.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(),
                "-I", System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk"),
                "-J", gen.toString(), "-F", apk.toString(), "--custom-package", rPackage));
        // The first -S that has a resource wins, so the app's own res comes first.
        cmd.add("-S");
        cmd.add(base.resolve(System.getProperty("res", "src/main/res")).toString());
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve(System.getProperty("assets", "src/main/assets"));
        if (Files.isDirectory(assets)) assetDirs.add(0, assets);
        for (Path a : assetDirs) {
            cmd.add("-A");
            cmd.add(a.toString());
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        Path config = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                        + "android_custom_package=" + rPackage + "\n");
    }

    /** Class files and Kotlin module files; signatures and manifests would clash between jars. */
    static boolean keepClassEntry(String name) {
        if (name.equals("META-INF/MANIFEST.MF")) return false;
        if (name.startsWith("META-INF/") && name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) return false;
        return true;
    }

    interface EntryFilter {
        boolean keep(String name);
    }

    static void unzip(Path zip, Path into, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                copy(in, out);
            }
        }
    }

    static void copy(InputStream in, Path out) throws IOException {
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }

    /** aapt 1 knows neither {@code <id name=".."/>} nor a format on an android: attr inside a styleable. */
    static void fixValues(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String fixed = ID_ITEM.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                fixed = ANDROID_ATTR_1.matcher(fixed).replaceAll("<attr name=\"$1\"");
                fixed = ANDROID_ATTR_2.matcher(fixed).replaceAll("<attr name=\"$1\"");
                if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
            }
        }
    }
}
