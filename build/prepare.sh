#!/usr/bin/env bash
# Called by Maven in generate-sources (see pom.xml). Puts the unpacked AARs' classes on the class path
# (target/classes), makes the R classes and the resource package with Debian's aapt, and writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
root=$1; target=$2; extra=$3
aars=$target/aars; mkdir -p "$aars"
for f in "$target"/aar-files/*.aar; do n=$(basename "$f" .aar); [ -d "$aars/$n" ] || unzip -qo "$f" -d "$aars/$n"; done
for f in "$target"/test-aars/*.aar; do [ -d "${f%.aar}" ] || unzip -qo "$f" -d "${f%.aar}"; done
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-res"
res_args=(-S "$root/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/classes"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case $pkg in ''|androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) ;; *) pkgs+=("$pkg");; esac
  if [ -d "$d/res" ]; then
    rm -rf "$target/aar-res/$n"; cp -r "$d/res" "$target/aar-res/$n"
    # aapt v1 refuses <id name="x"/> in values files
    find "$target/aar-res/$n" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$target/aar-res/$n")
  fi
done
python3 "$root/build/jetify.py" "$target/classes/com/scwang"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extras=$(printf '%s\n' "${pkgs[@]}" $extra | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" -I "$fw" \
  "${res_args[@]}" "${assets[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extras"
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=cn.syvavan.kuwanapp
CFG
bash "$root/stubs/server/make-certs.sh"   # key and trust stores of the stand-in server
