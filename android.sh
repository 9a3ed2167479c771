#!/bin/bash
# Prepares what Maven can't: the sources in the build, the AARs' classes and the Android resources.
set -e
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null; }
T=target; mkdir -p $T/classes $T/test-classes/com/android/tools $T/gen $T/aarx $T/aars

# The sources in the build: src/main/java less the files (or folders, ending in /) that
# excluded-sources.txt lists.
rm -rf $T/src-main; mkdir -p $T/src-main
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' excluded-sources.txt > $T/excluded
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
  awk 'NR==FNR { x[++n] = $0; next }
       { for (i = 1; i <= n; i++) if ($0 == x[i] || (x[i] ~ /\/$/ && index($0, x[i]) == 1)) next; print }' $T/excluded - > $T/sources
tar -C src/main/java -cf - -T $T/sources | tar -C $T/src-main -xf -

# AARs: classes on the class path, res to aapt.
RES=""; PKGS=":components:nl.briberel.components"
for a in $T/aars/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename $a .aar); d=$T/aarx/$n; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  case $n in monitor|espresso-idling-resource) dest=$T/test-classes;; *) dest=$T/classes;; esac
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $dest -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' >/dev/null 2>&1 || true
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    # aapt v1 rejects <id name=.../>, a format on android: attributes ...
    find $d/res -path "*values*" -name "*.xml" -exec sed -i -E -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    # ... and a layout that names an id before the layout declares it.
    find $d/res -path "*layout*" -name "*.xml" -exec sed -i 's|"@id/|"@+id/|g' {} +
    RES="$RES -S $d/res"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
[ -d src/main/res ] && RES="-S src/main/res $RES"
aapt package -f -m --auto-add-overlay -J $T/gen -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk ${PKGS:+--extra-packages ${PKGS#:}} \
  -F $T/resources.ap_ --min-sdk-version 21 --target-sdk-version 34
# aapt v1 has no navigation resource type: the graphs are xml resources (res/xml, root
# <navigation>), and R gets R.navigation.<name> with the same ids, as the code names them.
NAV=""
for f in $(grep -l "<navigation" src/main/res/xml/*.xml 2>/dev/null); do
  n=$(basename $f .xml)
  v=$(sed -n "/public static final class xml {/,/}/s/.*public static final int $n=\(0x[0-9a-f]*\);.*/\1/p" $T/gen/com/briberel/epg/R.java)
  NAV="$NAV        public static final int $n=$v;\n"
done
[ -n "$NAV" ] && sed -i "0,/    public static final class xml {/s//    public static final class navigation {\n$NAV    }\n    public static final class xml {/" $T/gen/com/briberel/epg/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.briberel.epg
EOT
